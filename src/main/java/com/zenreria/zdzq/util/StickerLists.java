/*
 * Static helpers that return a random int in a half-open range, pick one of two string resources
 * by region, and build three fixed lists of sticker drawable ids. MoreActivity loads one of those
 * lists into its grid. A tapped grid position is later used as an index into the same list to
 * fetch the id for PreviewImgActivity. Each list method builds a new ArrayList on every call, so
 * callers can change the result without affecting later calls.
 */
package com.zenreria.zdzq.util;

import com.cxfporlr.utnuxrn.usra.R;
import com.zenreria.zdzq.ad.RegionChecker;

import java.util.ArrayList;
import java.util.Random;

public class StickerLists {
    /**
     * Returns a value in [min, max). For min 2 and max 5, nextInt(3) gives 0 to 2, which becomes 2
     * to 4. max must exceed min, because nextInt rejects a bound of zero or less.
     */
    public static int randomInt(int min, int max) {
        return new Random().nextInt(max-min) + min;
    }
    /**
     * The choice depends only on RegionChecker.isPrimaryRegion() at the time of the call, so it is
     * not cached.
     */
    public static int getBeianResId(){
        return RegionChecker.isPrimaryRegion() ? R.string.beianhao:R.string.beianhao1;
    }
    /**
     * Funny set shown for pos 2, with 43 entries. Insertion order, not the number in each name,
     * sets grid positions: position 22 holds bqb1_ic23 and position 23 holds bqb1_ic22.
     */
    public static ArrayList<Integer> getFunnyStickers(){
        ArrayList<Integer> list = new ArrayList<>();
        list.add(R.mipmap.bqb1_ic1);
        list.add(R.mipmap.bqb1_ic2);
        list.add(R.mipmap.bqb1_ic2);
        list.add(R.mipmap.bqb1_ic3);
        list.add(R.mipmap.bqb1_ic4);
        list.add(R.mipmap.bqb1_ic5);
        list.add(R.mipmap.bqb1_ic6);
        list.add(R.mipmap.bqb1_ic7);
        list.add(R.mipmap.bqb1_ic8);
        list.add(R.mipmap.bqb1_ic9);
        list.add(R.mipmap.bqb1_ic10);
        list.add(R.mipmap.bqb1_ic11);
        list.add(R.mipmap.bqb1_ic12);
        list.add(R.mipmap.bqb1_ic13);
        list.add(R.mipmap.bqb1_ic14);
        list.add(R.mipmap.bqb1_ic15);
        list.add(R.mipmap.bqb1_ic16);
        list.add(R.mipmap.bqb1_ic17);
        list.add(R.mipmap.bqb1_ic18);
        list.add(R.mipmap.bqb1_ic19);
        list.add(R.mipmap.bqb1_ic20);
        list.add(R.mipmap.bqb1_ic21);
        list.add(R.mipmap.bqb1_ic23);
        list.add(R.mipmap.bqb1_ic22);
        list.add(R.mipmap.bqb1_ic24);
        list.add(R.mipmap.bqb1_ic25);
        list.add(R.mipmap.bqb1_ic26);
        list.add(R.mipmap.bqb1_ic27);
        list.add(R.mipmap.bqb1_ic28);
        list.add(R.mipmap.bqb1_ic29);
        list.add(R.mipmap.bqb1_ic30);
        list.add(R.mipmap.bqb1_ic31);
        list.add(R.mipmap.bqb1_ic32);
        // Here too, position 33 holds bqb1_ic34 and position 34 holds bqb1_ic33.
        list.add(R.mipmap.bqb1_ic34);
        list.add(R.mipmap.bqb1_ic33);
        list.add(R.mipmap.bqb1_ic35);
        list.add(R.mipmap.bqb1_ic36);
        list.add(R.mipmap.bqb1_ic37);
        list.add(R.mipmap.bqb1_ic38);
        list.add(R.mipmap.bqb1_ic39);
        list.add(R.mipmap.bqb1_ic40);
        list.add(R.mipmap.bqb1_ic41);
        list.add(R.mipmap.bqb1_ic42);
        return list;
    }
    /**
     * Cartoon set shown for pos 3, with 24 entries; position 22 holds bqb2_ic23 and position 23
     * holds bqb2_ic22.
     */
    public static ArrayList<Integer> getCardStickers(){
        ArrayList<Integer> list = new ArrayList<>();
        list.add(R.mipmap.bqb2_ic1);
        list.add(R.mipmap.bqb2_ic2);
        list.add(R.mipmap.bqb2_ic2);
        list.add(R.mipmap.bqb2_ic3);
        list.add(R.mipmap.bqb2_ic4);
        list.add(R.mipmap.bqb2_ic5);
        list.add(R.mipmap.bqb2_ic6);
        list.add(R.mipmap.bqb2_ic7);
        list.add(R.mipmap.bqb2_ic8);
        list.add(R.mipmap.bqb2_ic9);
        list.add(R.mipmap.bqb2_ic10);
        list.add(R.mipmap.bqb2_ic11);
        list.add(R.mipmap.bqb2_ic12);
        list.add(R.mipmap.bqb2_ic13);
        list.add(R.mipmap.bqb2_ic14);
        list.add(R.mipmap.bqb2_ic15);
        list.add(R.mipmap.bqb2_ic16);
        list.add(R.mipmap.bqb2_ic17);
        list.add(R.mipmap.bqb2_ic18);
        list.add(R.mipmap.bqb2_ic19);
        list.add(R.mipmap.bqb2_ic20);
        list.add(R.mipmap.bqb2_ic21);
        list.add(R.mipmap.bqb2_ic23);
        list.add(R.mipmap.bqb2_ic22);
        return list;
    }
    /**
     * Cute set shown for pos 4, with 40 entries. Positions 22 and 23 hold bqb3_ic23 and bqb3_ic22,
     * and positions 33 and 34 hold bqb3_ic34 and bqb3_ic33.
     */
    public static ArrayList<Integer> getCuteStickers(){
        ArrayList<Integer> list = new ArrayList<>();
        list.add(R.mipmap.bqb3_ic1);
        list.add(R.mipmap.bqb3_ic2);
        list.add(R.mipmap.bqb3_ic2);
        list.add(R.mipmap.bqb3_ic3);
        list.add(R.mipmap.bqb3_ic4);
        list.add(R.mipmap.bqb3_ic5);
        list.add(R.mipmap.bqb3_ic6);
        list.add(R.mipmap.bqb3_ic7);
        list.add(R.mipmap.bqb3_ic8);
        list.add(R.mipmap.bqb3_ic9);
        list.add(R.mipmap.bqb3_ic10);
        list.add(R.mipmap.bqb3_ic11);
        list.add(R.mipmap.bqb3_ic12);
        list.add(R.mipmap.bqb3_ic13);
        list.add(R.mipmap.bqb3_ic14);
        list.add(R.mipmap.bqb3_ic15);
        list.add(R.mipmap.bqb3_ic16);
        list.add(R.mipmap.bqb3_ic17);
        list.add(R.mipmap.bqb3_ic18);
        list.add(R.mipmap.bqb3_ic19);
        list.add(R.mipmap.bqb3_ic20);
        list.add(R.mipmap.bqb3_ic21);
        list.add(R.mipmap.bqb3_ic23);
        list.add(R.mipmap.bqb3_ic22);
        list.add(R.mipmap.bqb3_ic24);
        list.add(R.mipmap.bqb3_ic25);
        list.add(R.mipmap.bqb3_ic26);
        list.add(R.mipmap.bqb3_ic27);
        list.add(R.mipmap.bqb3_ic28);
        list.add(R.mipmap.bqb3_ic29);
        list.add(R.mipmap.bqb3_ic30);
        list.add(R.mipmap.bqb3_ic31);
        list.add(R.mipmap.bqb3_ic32);
        list.add(R.mipmap.bqb3_ic34);
        list.add(R.mipmap.bqb3_ic33);
        list.add(R.mipmap.bqb3_ic35);
        list.add(R.mipmap.bqb3_ic36);
        list.add(R.mipmap.bqb3_ic37);
        list.add(R.mipmap.bqb3_ic38);
        list.add(R.mipmap.bqb3_ic39);
        return list;
    }
}
