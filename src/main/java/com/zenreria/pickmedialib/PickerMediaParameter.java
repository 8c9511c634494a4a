/*
 * Carries a picker request through an Intent as a Parcelable: the media kind, how many may be
 * picked, and the request code that PickerMediaContract keeps and returns with the result. The
 * defaults ask for one image; selectImage, selectVideo and selectAudio set type to 1, 2 and 3.
 */
package com.zenreria.pickmedialib;

import android.os.Parcel;
import android.os.Parcelable;

/** What PickerMediaActivity picks: type 1 image, 2 video, else audio; how many; the request code. */
public class PickerMediaParameter implements Parcelable {
    private int type = 1;
    private int maxCount = 1;
    /**
     * Has no setter, so it stays 1 unless a Parcel supplies another value.
     */
    private int minCount = 1;
    /**
     * Stays 0 unless setRequestCode is called.
     */
    private int requestCode;

    public PickerMediaParameter() {
    }

    /**
     * The order must mirror writeToParcel: type, maxCount, minCount, requestCode.
     */
    protected PickerMediaParameter(Parcel in) {
        type = in.readInt();
        maxCount = in.readInt();
        minCount = in.readInt();
        requestCode = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(maxCount);
        dest.writeInt(minCount);
        dest.writeInt(requestCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PickerMediaParameter> CREATOR = new Creator<PickerMediaParameter>() {
        @Override
        public PickerMediaParameter createFromParcel(Parcel in) {
            return new PickerMediaParameter(in);
        }

        @Override
        public PickerMediaParameter[] newArray(int size) {
            return new PickerMediaParameter[size];
        }
    };

    public void selectImage() {
        type = 1;
    }

    public void selectVideo() {
        type = 2;
    }

    public void selectAudio() {
        type = 3;
    }

    public int getType() {
        return type;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getMinCount() {
        return minCount;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }
}
