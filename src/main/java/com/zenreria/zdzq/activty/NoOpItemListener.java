/*
 * Shared item listener for the grid adapter that ignores every tap; GwActivity installs it.
 */
package com.zenreria.zdzq.activty;

import com.zenreria.zdzq.adapter.WdAdapter;

final class NoOpItemListener implements WdAdapter.OnItemClickListener {
    public static final NoOpItemListener INSTANCE = new NoOpItemListener();

    @Override // com.zenreria.zdzq.adapter.WdAdapter.OnItemClickListener
    public final void onItemClick(int position) {
    }
}
