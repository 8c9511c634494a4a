/*
 * Picks a random image from a fixed list of qd mipmap resources. buildImageIds creates a new
 * 49-entry list on every call. randomImageId draws an index from 0 to 48 into that list, so every
 * entry can be chosen and no index falls outside it.
 */
package com.zenreria.zdzq.util;

import com.cxfporlr.utnuxrn.usra.R;

import java.util.ArrayList;
import java.util.Random;

public class QdImagePicker {

    public static Integer randomImageId() {
        // A new Random is made per call. nextInt(49) gives 0 to 48, matching the list size, so
        // resizing the list means changing this bound too.
        int index = new Random().nextInt(49);
        return buildImageIds().get(index);
    }

    public static ArrayList<Integer> buildImageIds() {
        // Positions follow insertion order: index 0 is qd_01, index 18 is qd_19, index 19 is
        // qd_21, index 40 is qd_43 and index 41 is qd_42. Each call allocates a fresh list, so a
        // caller's changes never reach other callers.
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(R.mipmap.qd_01);
        ids.add(R.mipmap.qd_02);
        ids.add(R.mipmap.qd_03);
        ids.add(R.mipmap.qd_04);
        ids.add(R.mipmap.qd_05);
        ids.add(R.mipmap.qd_06);
        ids.add(R.mipmap.qd_07);
        ids.add(R.mipmap.qd_08);
        ids.add(R.mipmap.qd_09);
        ids.add(R.mipmap.qd_10);
        ids.add(R.mipmap.qd_11);
        ids.add(R.mipmap.qd_12);
        ids.add(R.mipmap.qd_13);
        ids.add(R.mipmap.qd_14);
        ids.add(R.mipmap.qd_15);
        ids.add(R.mipmap.qd_16);
        ids.add(R.mipmap.qd_17);
        ids.add(R.mipmap.qd_18);
        ids.add(R.mipmap.qd_19);
        ids.add(R.mipmap.qd_21);
        ids.add(R.mipmap.qd_22);
        ids.add(R.mipmap.qd_23);
        ids.add(R.mipmap.qd_24);
        ids.add(R.mipmap.qd_25);
        ids.add(R.mipmap.qd_26);
        ids.add(R.mipmap.qd_27);
        ids.add(R.mipmap.qd_28);
        ids.add(R.mipmap.qd_29);
        ids.add(R.mipmap.qd_30);
        ids.add(R.mipmap.qd_31);
        ids.add(R.mipmap.qd_32);
        ids.add(R.mipmap.qd_33);
        ids.add(R.mipmap.qd_34);
        ids.add(R.mipmap.qd_35);
        ids.add(R.mipmap.qd_36);
        ids.add(R.mipmap.qd_37);
        ids.add(R.mipmap.qd_38);
        ids.add(R.mipmap.qd_39);
        ids.add(R.mipmap.qd_40);
        ids.add(R.mipmap.qd_41);
        ids.add(R.mipmap.qd_43);
        ids.add(R.mipmap.qd_42);
        ids.add(R.mipmap.qd_44);
        ids.add(R.mipmap.qd_45);
        ids.add(R.mipmap.qd_46);
        ids.add(R.mipmap.qd_47);
        ids.add(R.mipmap.qd_48);
        ids.add(R.mipmap.qd_49);
        ids.add(R.mipmap.qd_50);
        return ids;
    }
}
