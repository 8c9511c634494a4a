/*
 * Wraps one named, private SharedPreferences file for reading and writing strings, booleans and
 * timestamps. Each call looks the file up again through the stored Context. Writes use apply, so
 * later reads see the new value at once while the disk write happens in the background. Each of
 * the keys banner, feed, splan and VideoAd has a save method that stores the current time and a
 * getter that reads it back.
 */
package com.zenreria.zdzq.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SpHelper {

    private final Context context;
    private final String prefsName;

    public SpHelper(Context context, String prefsName) {
        this.context = context;
        this.prefsName = prefsName;
    }

    private SharedPreferences getPrefs() {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getEditor() {
        return getPrefs().edit();
    }

    public String getString(String name, String defaultValue) {
        return getPrefs().getString(name, defaultValue);
    }

    public boolean getBoolean(String name, boolean defaultValue) {
        return getPrefs().getBoolean(name, defaultValue);
    }

    /**
     * Returns 0 until saveBannerTime has run; the same holds for the other three time getters.
     */
    public long getBannerTime() {
        return getPrefs().getLong("banner", 0L);
    }

    public long getFeedTime() {
        return getPrefs().getLong("feed", 0L);
    }

    public long getSplanTime() {
        return getPrefs().getLong("splan", 0L);
    }

    public long getVideoAdTime() {
        return getPrefs().getLong("VideoAd", 0L);
    }

    public void putLong(String name, long value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putLong(name, value);
        editor.apply();
    }

    public void putString(String name, String value) {
        getEditor().putString(name, value).apply();
    }

    public void putBoolean(String name, boolean value) {
        getEditor().putBoolean(name, value).apply();
    }

    public void saveBannerTime() {
        // Stores wall-clock milliseconds since the epoch, so subtracting it from a later
        // currentTimeMillis gives the elapsed time.
        putLong("banner", System.currentTimeMillis());
    }

    public void saveFeedTime() {
        putLong("feed", System.currentTimeMillis());
    }

    public void saveSplanTime() {
        putLong("splan", System.currentTimeMillis());
    }

    public void saveVideoAdTime() {
        putLong("VideoAd", System.currentTimeMillis());
    }

}
