/*
 * Robolectric tests for the pair-clearing grid game and its sound settings. launch opens
 * XXlActivity at position 4. deal overwrites the 4-by-4 board in row-major order and refreshes the
 * adapter, so a test can set up a known board, and tap clicks cells one at a time with an idle
 * after each. The sound tests record every MediaPlayer Robolectric creates and reach the players
 * by creation order; the EventTracker from getInstance is released after each test.
 */
package com.zenreria.zdzq.activty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cxfporlr.utnuxrn.usra.R;
import com.zenreria.zdzq.util.EventTracker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XXlActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<MediaPlayer> players = new ArrayList<>();
    private XXlActivity activity;

    @Before
    public void setUp() {
        // Gives every data source a 1000 ms duration and no preparation delay, so the shadow
        // players have media to prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((p, s) -> players.add(p));
    }

    @After
    public void tearDown() {
        EventTracker.getInstance(app).release();
    }

    private void launch() {
        XXlActivity.companion.launch(app, 4);
        Intent intent = shadowOf(app).getNextStartedActivity();
        activity = Robolectric.buildActivity(XXlActivity.class, intent).setup().get();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TextView cell(int pos) {
        RecyclerView rv = activity.findViewById(R.id.rv);
        return (TextView) rv.getLayoutManager().findViewByPosition(pos);
    }

    private void tap(int... positions) {
        for (int p : positions) {
            cell(p).performClick();
            idle();
        }
    }

    private void deal(int... values) {
        int[][] grid = XXlActivity.getGridData(activity);
        // Index i goes to row i / 4, column i % 4, so values[6] lands in grid[1][2]; exactly 16
        // values are needed.
        for (int i = 0; i < 16; i++) grid[i / 4][i % 4] = values[i];
        // The writes reach the board through the array getGridData returns. The adapter is
        // notified and the looper idled so the cells show the new values.
        XXlActivity.getAdapter(activity).notifyDataSetChanged();
        idle();
    }

    private int at(int pos) {
        return XXlActivity.getGridData(activity)[pos / 4][pos % 4];
    }

    private void assertFullEvenBoard() {
        int[] counts = new int[5];
        // A counts array of size 5 accepts values 0 to 4 only; a larger value overflows it. No
        // cell may be 0 (empty), and each number must occur an even number of times so the board
        // can be cleared in pairs.
        for (int[] row : XXlActivity.getGridData(activity)) for (int v : row) counts[v]++;
        assertEquals(0, counts[0]);
        for (int n = 1; n <= 4; n++) assertEquals(0, counts[n] % 2);
    }

    /** The dealt board is full, pairs every number and shows it; the settings button opens the settings. */
    @Test
    public void dealsFullBoardAndOpensSettings() {
        launch();
        assertFullEvenBoard();
        for (int p = 0; p < 16; p++) assertEquals(String.valueOf(at(p)), cell(p).getText().toString());
        activity.findViewById(R.id.setting).performClick();
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(XxlSetActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Equal cells clear only when joined by a path of empty cells with at most two turns; unequal cells never clear. */
    @Test
    public void clearsOnlyEqualCellsWithFreePath() {
        launch();
        deal(1, 1, 3, 5,
             2, 4, 2, 6,
             0, 0, 0, 7,
             3, 8, 9, 5);
        tap(0, 1);
        // The two 1s are neighbours, so they clear; a cleared cell holds 0 and shows no text.
        assertEquals(0, at(0) + at(1));
        assertEquals("", cell(0).getText().toString());
        assertEquals("", cell(1).getText().toString());
        // The 2s at (1,0) and (1,2) have the 4 between them, but they join through the empty third
        // row with two turns.
        tap(4, 6);
        assertEquals(0, at(4) + at(6));
        // The 5s at (0,3) and (3,3) are blocked by 6 and 7 in their column, and a route around the
        // board's edge does not count, so both stay.
        tap(3, 15);
        assertEquals(5, at(3));
        assertEquals(5, at(15));
        tap(2, 3);
        assertEquals(3, at(2));
        assertEquals("5", cell(3).getText().toString());
        deal(1, 0, 0, 2,
             3, 4, 0, 5,
             6, 0, 0, 7,
             8, 1, 9, 2);
        // The 1s at (0,0) and (3,1) need three turns (right to column 2, down to row 2, left to
        // column 1, down), because the 3 and the 4 block the shorter routes, so both stay.
        tap(0, 13);
        assertEquals(1, at(0));
        assertEquals(1, at(13));
    }

    /** Clearing a board toasts the pass; refresh deals a full new board, drops the selection and the count starts again. */
    @Test
    public void clearedBoardPassesAndRefreshStartsAgain() {
        launch();
        int[] pairs = {1, 1, 2, 2, 3, 3, 4, 4, 1, 1, 2, 2, 3, 3, 4, 4};
        deal(pairs);
        // Each tapped pair is two equal neighbours; clearing all eight pairs empties the board and
        // gives exactly one pass toast.
        for (int p = 0; p < 16; p += 2) tap(p, p + 1);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("消除完成，您过关", ShadowToast.getTextOfLatestToast());
        int[][] old = XXlActivity.getGridData(activity);
        activity.findViewById(R.id.refresh).performClick();
        idle();
        assertNotSame(old, XXlActivity.getGridData(activity));
        assertFullEvenBoard();
        assertEquals(String.valueOf(at(5)), cell(5).getText().toString());
        // Cell 0 is left selected before the second refresh; the second cleared board still
        // toasts, so that selection does not carry over.
        tap(0);
        activity.findViewById(R.id.refresh).performClick();
        idle();
        deal(pairs);
        for (int p = 0; p < 16; p += 2) tap(p, p + 1);
        assertEquals(2, ShadowToast.shownToastCount());
    }

    /** Turning both switches off flips their icons, stores false, and silences click and music. */
    @Test
    public void settingsSilenceClickAndMusic() {
        EventTracker.getInstance(app).playEffect(3);
        assertTrue(players.get(0).isPlaying());
        XxlSetActivity set = Robolectric.buildActivity(XxlSetActivity.class).setup().get();
        for (int id : new int[] {R.id.click_sound, R.id.bg_music}) {
            ImageButton button = set.findViewById(id);
            // Both switches start on xxlset_sel, and one click turns each to xxlset_nor.
            assertEquals(R.mipmap.xxlset_sel, shadowOf(button.getDrawable()).getCreatedFromResId());
            button.performClick();
            assertEquals(R.mipmap.xxlset_nor, shadowOf(button.getDrawable()).getCreatedFromResId());
        }
        android.content.SharedPreferences sp = app.getSharedPreferences("xxlset", 0);
        // With a default of true, these asserts pass only if false was actually written.
        assertFalse(sp.getBoolean("xxlclick", true));
        assertFalse(sp.getBoolean("xxlbg", true));
        EventTracker.getInstance(app).playEffect(3);
        assertFalse(players.get(3).isPlaying());
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(players.get(0)).getState());
    }

    /** Sounds switched off before they ever played still play once switched on again. */
    @Test
    public void soundsPlayAgainAfterSwitchingBackOn() {
        EventTracker tracker = EventTracker.getInstance(app);
        // EMULATE makes the players created so far handle calls made in an invalid state as
        // Robolectric's device emulation does, instead of ignoring them.
        for (MediaPlayer p : players) shadowOf(p).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        android.content.SharedPreferences sp = app.getSharedPreferences("xxlset", 0);
        // commit writes synchronously, so the new values are in place before the next playEffect.
        sp.edit().putBoolean("xxlclick", false).putBoolean("xxlbg", false).commit();
        tracker.playEffect(3);
        sp.edit().putBoolean("xxlclick", true).putBoolean("xxlbg", true).commit();
        tracker.playEffect(3);
        assertTrue(players.get(3).isPlaying());
        assertTrue(players.get(0).isPlaying());
    }
}
