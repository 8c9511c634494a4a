/*
 * Shows a list of image resource ids and shows the v_item view only on the row at
 * selectedPosition.
 */
package com.zenreria.zdzq.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cxfporlr.utnuxrn.usra.R;

import java.util.List;

public class ModelAdapter extends BaseCheckPositionAdapter<Integer, BaseViewHolder> {

    public ModelAdapter(List<Integer> imageIds) {
        super(R.layout.item_model, imageIds);
        // -1 matches no position, so no row is marked until a selection is made.
        selectedPosition = -1;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.iv_item, item);
        helper.setVisible(R.id.v_item, getItemPosition(item) == selectedPosition);
    }

}
