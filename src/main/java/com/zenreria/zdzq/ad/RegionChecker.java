package com.zenreria.zdzq.ad;

import java.util.Locale;

public class RegionChecker {
    /** True when the device is set to mainland China. */
    public static boolean isPrimaryRegion() {
        return "CN".equals(Locale.getDefault().getCountry());
    }
}
