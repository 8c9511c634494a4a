/*
 * Item click handler that does nothing on any click, kept as one shared stateless INSTANCE.
 */
package com.zenreria.zdzq.fragment;

import com.zenreria.zdzq.adapter.WdAdapter;

final class ItemClickListener implements WdAdapter.OnItemClickListener{
    public static final ItemClickListener INSTANCE = new ItemClickListener();

    @Override
    public final void onItemClick(int position) {
    }
}
