/*
 * Holds one media type's item list and whether it has been filled. setItems replaces the contents
 * in place, so the list from getItems stays the same object across reloads, and loaded turns true
 * even for an empty list.
 */
package com.zenreria.pickmedialib;

import java.util.ArrayList;

public class MediaListHolder {
    private final int type;

    private final ArrayList<MediaItem> items = new ArrayList<>();


    private boolean loaded = false;

    public MediaListHolder(int type) {
        this.type = type;
    }

    public void setItems(ArrayList<MediaItem> items) {
        this.loaded = true;
        this.items.clear();
        this.items.addAll(items);
    }

    public int getType() {
        return type;
    }

    public ArrayList<MediaItem> getItems() {
        return items;
    }

    public boolean isLoaded() {
        return loaded;
    }
}
