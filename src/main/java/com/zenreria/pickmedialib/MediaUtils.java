package com.zenreria.pickmedialib;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public class MediaUtils {
    private static final AtomicInteger counter = new AtomicInteger();

    /** A name that differs on every call: the time, then a running number. */
    public static String generateFileName() {
        return System.currentTimeMillis() + "_" + counter.incrementAndGet();
    }

    /** 512 -> "512B", 2048 -> "2.0KB", then MB and GB. */
    public static String formatFileSize(long size) {
        if (size < 1024) return size + "B";
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.CHINA, "%.1f%s", value, units[unit]);
    }
}
