/*
 * Shows a list of drawable resource ids, one image per row.
 */
package com.zenreria.zdzq.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cxfporlr.utnuxrn.usra.R;

public class Tab1Adapter extends BaseQuickAdapter<Integer, BaseViewHolder> {


    public Tab1Adapter() {
        super(R.layout.item_tab1);
    }


    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // Each item is used directly as the image resource id.
        helper.setImageResource(R.id.iv1, item);
    }
}
