/*
 * Shows media items in a grid and keeps a selection capped at maxCount. Each tap runs toggle,
 * which finds the item by path in selectedItems. It then removes the item, or refuses it when the
 * cap is reached and calls the max listener instead, or adds it, and redraws only that cell.
 * convert draws the thumbnail with Glide, the check mark from the same path lookup, and a duration
 * label except for type 0.
 */
package com.zenreria.pickmedialib;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cxfporlr.utnuxrn.usra.R;

import java.util.ArrayList;

/** Grid of PickerMediaActivity: a tap toggles an item, up to maxCount; past it the max listener runs. */
public class PickerMediaAdapter extends BaseQuickAdapter<MediaItem, BaseViewHolder> {
    private final int maxCount;
    /**
     * Kept in tap order; getSelectedItems returns this list itself, so callers see later taps.
     */
    private final ArrayList<MediaItem> selectedItems = new ArrayList<>();
    private OnMaxListener onMaxListener;

    public PickerMediaAdapter(ArrayList<MediaItem> list, int maxCount) {
        super(R.layout.item_picker_media, list);
        this.maxCount = maxCount;
        setOnItemClickListener((adapter, view, position) -> toggle(getItem(position)));
    }

    public PickerMediaAdapter(ArrayList<MediaItem> list, int maxCount, ArrayList<MediaItem> selected) {
        this(list, maxCount);
        // Preselected items count toward the cap and are matched by path, so a new object with the
        // same path shows as checked.
        selectedItems.addAll(selected);
    }

    private int indexOfSelected(MediaItem item) {
        for (int i = 0; i < selectedItems.size(); i++) {
            if (selectedItems.get(i).getPath().equals(item.getPath())) return i;
        }
        return -1;
    }

    private void toggle(MediaItem item) {
        int index = indexOfSelected(item);
        if (index >= 0) {
            selectedItems.remove(index);
        } else if (selectedItems.size() >= maxCount) {
            if (onMaxListener != null) onMaxListener.onMax();
            return;
        } else {
            selectedItems.add(item);
        }
        notifyItemChanged(getItemPosition(item));
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaItem item) {
        ImageView thumbnail = holder.getView(R.id.iv_picker_media);
        Glide.with(thumbnail).load(item.getPath()).into(thumbnail);
        holder.setVisible(R.id.tv_picker_media_check, indexOfSelected(item) >= 0);
        holder.setGone(R.id.tv_picker_media_duration, item.getType() == 0);
        holder.setText(R.id.tv_picker_media_duration, item.getFormattedDuration());
    }

    public ArrayList<MediaItem> getSelectedItems() {
        return selectedItems;
    }

    public void setOnMaxListener(OnMaxListener onMaxListener) {
        this.onMaxListener = onMaxListener;
    }

    public interface OnMaxListener {
        void onMax();
    }
}
