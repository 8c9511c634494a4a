/*
 * Plays sound effects and a looping background track through one shared instance that holds four
 * MediaPlayers, each gated by switches in the "xxlset" preferences. getInstance builds the
 * instance on first use from whatever Context it receives, and later calls reuse it. release frees
 * the players and clears the instance, so the next getInstance builds new ones. playEffect is the
 * main entry point: it starts or pauses the chosen effect, then starts or pauses the background
 * track.
 */
package com.zenreria.zdzq.util;

import android.content.Context;
import android.media.MediaPlayer;

import com.cxfporlr.utnuxrn.usra.R;

public class EventTracker {
    /**
     * Cleared by release; null means the next getInstance creates fresh players.
     */
    private static EventTracker instance;
    private MediaPlayer merryChristmasPlayer;
    private MediaPlayer correctPlayer;
    private MediaPlayer warningPlayer;
    private MediaPlayer clickPlayer;
    private SpHelper settings;

    public static EventTracker getInstance(Context context) {
        if (instance == null) {
            instance = new EventTracker(context);
        }
        return instance;
    }

    private EventTracker(Context context) {
        merryChristmasPlayer = MediaPlayer.create(context, R.raw.merrychristmas);
        correctPlayer = MediaPlayer.create(context, R.raw.correct);
        warningPlayer = MediaPlayer.create(context, R.raw.warning);
        clickPlayer = MediaPlayer.create(context, R.raw.click);
        // Only the background track loops; each effect plays once per start.
        merryChristmasPlayer.setLooping(true);
        settings = new SpHelper(context, "xxlset");
    }

    public void release() {
        merryChristmasPlayer.release();
        warningPlayer.release();
        correctPlayer.release();
        clickPlayer.release();
        instance = null;
    }

    public void pauseBackground() {
        // Both switches default to true when never stored.
        if (settings.getBoolean("xxlbg", true)) {
            merryChristmasPlayer.pause();
        }
    }

    public void playEffect(int eventId) {
        boolean bgOn = settings.getBoolean("xxlbg", true);
        boolean clickOn = settings.getBoolean("xxlclick", true);
        // Ids 1, 2 and 3 pick the correct, warning and click effects. Any other id touches no
        // effect but still runs the background step below.
        switch (eventId) {
            case 1:
                if (clickOn == false) {
                    if (correctPlayer.isPlaying()) correctPlayer.pause();
                } else {
                    correctPlayer.start();
                }
                break;
            case 2:
                if (clickOn == false) {
                    if (warningPlayer.isPlaying()) warningPlayer.pause();
                } else {
                    warningPlayer.start();
                }
                break;
            case 3:
                if (clickOn == false) {
                    if (clickPlayer.isPlaying()) clickPlayer.pause();
                } else {
                    clickPlayer.start();
                }
                break;
        }
        // Runs on every call, so even an effect event restarts the background track when its
        // switch is on.
        if (bgOn == false) {
            if (merryChristmasPlayer.isPlaying()) merryChristmasPlayer.pause();
        } else {
            merryChristmasPlayer.start();
        }
    }
}
