/*
 * Describes one media file: path, name, size, MIME type, dimensions, duration and kind, filled
 * through setters and passed between screens either as a Parcelable or by Java serialization.
 * writeToParcel and the Parcel constructor move the ten fields in one fixed order, and CREATOR
 * rebuilds items from that stream. Only path, formatted duration and type can be read back through
 * getters.
 */
package com.zenreria.pickmedialib;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/** One picked file as MediaLoader reads it; type 0 image, 1 audio, 2 video. */
public class MediaItem implements Parcelable, Serializable {
    private String path;
    private String name;
    private long size;
    /**
     * Display text for the size, set separately rather than derived from the byte count.
     */
    private String formattedSize;
    private String mimeType;
    private int width;
    private int height;
    private long duration;
    private String formattedDuration;
    /**
     * PickerMediaAdapter hides the duration label when this is 0.
     */
    private int type;

    public MediaItem() {
    }

    /**
     * Must read in exactly the order writeToParcel writes; changing one side alone would give
     * every later field the wrong value.
     */
    protected MediaItem(Parcel in) {
        path = in.readString();
        name = in.readString();
        size = in.readLong();
        formattedSize = in.readString();
        mimeType = in.readString();
        width = in.readInt();
        height = in.readInt();
        duration = in.readLong();
        formattedDuration = in.readString();
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeLong(size);
        dest.writeString(formattedSize);
        dest.writeString(mimeType);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(duration);
        dest.writeString(formattedDuration);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags.
        return 0;
    }

    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setFormattedSize(String formattedSize) {
        this.formattedSize = formattedSize;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * The raw duration and its display text are only set together, which keeps them in step.
     */
    public void setDuration(long duration, String formattedDuration) {
        this.duration = duration;
        this.formattedDuration = formattedDuration;
    }

    public String getFormattedDuration() {
        return formattedDuration;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
