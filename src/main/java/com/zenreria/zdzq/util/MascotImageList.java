/*
 * Lazily fills and returns a shared list of 30 image resource ids: kb first, then mb1 to mb29
 * looked up by name.
 */
package com.zenreria.zdzq.util;

import com.cxfporlr.utnuxrn.usra.R;
import com.zenreria.zdzq.App;

import java.util.ArrayList;
import java.util.Locale;

public class MascotImageList {

    private static final ArrayList<Integer> imageIds = new ArrayList<>();

    public static ArrayList<Integer> getImageIds() {
        if (imageIds.isEmpty()) {
            loadImageIds();
        }
        // Callers get the shared list itself; emptying it makes the next call reload.
        return imageIds;
    }

    private static void loadImageIds() {
        imageIds.clear();
        imageIds.add(R.mipmap.kb);
        // followed by mb1..mb29, resolved by resource name
        for (int i = 1; i <= 29; i++) {
            // getIdentifier yields 0 when no mipmap with the built name, for example "mb7",
            // exists.
            int id = App.getInstance().getResources().getIdentifier(String.format(Locale.CHINA, "mb%d", i), "mipmap", App.getInstance().getPackageName());
            imageIds.add(id);
        }
    }
}
