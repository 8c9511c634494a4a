package com.zenreria.pickmedialib;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;

/**
 * Starts PickerMediaActivity with the parameter as "PickerMediaOptions". The result is a
 * MediaListHolder whose type is the request code; its items are set only when the picker answered
 * with result code 1000.
 */
public class PickerMediaContract extends ActivityResultContract<PickerMediaParameter, MediaListHolder> {
    private int requestCode;

    @Override
    public Intent createIntent(Context context, PickerMediaParameter input) {
        requestCode = input.getRequestCode();
        return new Intent(context, PickerMediaActivity.class).putExtra("PickerMediaOptions", input);
    }

    @Override
    @SuppressWarnings("unchecked")
    public MediaListHolder parseResult(int resultCode, Intent intent) {
        MediaListHolder holder = new MediaListHolder(requestCode);
        if (resultCode == 1000 && intent != null) {
            holder.setItems((ArrayList<MediaItem>) intent.getSerializableExtra("PickerMediaOptions"));
        }
        return holder;
    }
}
