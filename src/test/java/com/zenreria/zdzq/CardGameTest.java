/*
 * Robolectric tests for the card-flipping game, run on GwActivity and on the fragment that
 * MainActivity's relax button shows. Each test asserts that every card starts on gw_ic1, then
 * either flips all the cards or drives the reset dialog, and reads the saved count back through
 * stored. Drawables are told apart by the resource ID Robolectric recorded when each was created.
 * The helpers idle the main looper after clicks because the screen's reactions are queued there.
 */
package com.zenreria.zdzq;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cxfporlr.utnuxrn.usra.R;
import com.zenreria.zdzq.activty.GwActivity;
import com.zenreria.zdzq.entity.GwEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The very tall screen lets the RecyclerView lay out every card at once. assertFaceDown compares
 * the child count with the card count, and card fetches holders by position, which gives null for
 * a position that was not laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class CardGameTest {

    /**
     * Walks the tree depth first, adding a matching parent before its children. It returns the
     * list it was given, so callers can pass a new one inline.
     */
    static <T extends View> List<T> find(View v, Class<T> c, List<T> out) {
        if (c.isInstance(v)) out.add(c.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), c, out);
        return out;
    }

    static int res(View card) {
        return shadowOf(((ImageView) card.findViewById(R.id.bg)).getDrawable()).getCreatedFromResId();
    }

    static View card(RecyclerView rv, int i) {
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static void assertFaceDown(RecyclerView rv, int n) {
        // Runs pending layout and adapter work first, so the child count and holders reflect the
        // latest deal.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(n, rv.getChildCount());
        for (int i = 0; i < n; i++) assertEquals(R.mipmap.gw_ic1, res(card(rv, i)));
    }

    static void assertFlipsWithOneKing(RecyclerView rv, int n) {
        assertFaceDown(rv, n);
        for (int i = 0; i < n; i++) card(rv, i).findViewById(R.id.bg).performClick();
        // Advances the virtual clock two seconds so flips posted with a delay also run; a plain
        // idle runs only tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        int kings = 0;
        for (int i = 0; i < n; i++) {
            TextView tv = card(rv, i).findViewById(R.id.tv);
            // With six cards, five must show gw_ic2 with visible text equal to their position (for
            // example "4" at position 4), and exactly one shows gw_ic3.
            if (res(card(rv, i)) == R.mipmap.gw_ic3) kings++;
            else {
                assertEquals(R.mipmap.gw_ic2, res(card(rv, i)));
                assertEquals(View.VISIBLE, tv.getVisibility());
                assertEquals(String.valueOf(i), tv.getText().toString());
            }
        }
        assertEquals(1, kings);
    }

    static Dialog reset(View root, String count) {
        root.findViewById(R.id.reset).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View decor = dialog.getWindow().getDecorView();
        // Types into the dialog's first EditText, then clicks each TextView, buttons included,
        // whose text equals the given label.
        find(decor, EditText.class, new ArrayList<>()).get(0).setText(count);
        for (TextView t : find(decor, TextView.class, new ArrayList<>()))
            if ("确定".contentEquals(t.getText())) t.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    static int stored() {
        // Reads the count from the first row with that title. The relax screen's reset changes
        // this same row, as relaxResetRules asserts.
        return LitePal.where("title = ?", "国王游戏").findFirst(GwEntity.class).getNum();
    }

    /** Empty input and "0" each toast, keep the dialog open and keep the stored 6. */
    static void assertRefused(View root, String toast) {
        for (String count : new String[] {"", "0"}) {
            // Clearing the toasts first makes the latest toast come from this attempt only.
            ShadowToast.reset();
            Dialog dialog = reset(root, count);
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isShowing());
            assertEquals(6, stored());
            dialog.dismiss();
        }
    }

    /** King's game: the seeded count of face-down cards, each flips to its number, one to the king. */
    @Test
    public void kingsGameFlipsCards() {
        GwActivity activity = Robolectric.buildActivity(GwActivity.class).setup().get();
        // Uses the stored count, six when seeded, so the number of cards follows the database.
        assertFlipsWithOneKing(activity.findViewById(R.id.rv), stored());
    }

    /** Reset: empty input and "0" are refused with a toast; "5" is stored and deals 5 cards. */
    @Test
    public void kingsGameResetRules() {
        GwActivity activity = Robolectric.buildActivity(GwActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        assertRefused(root, "请填入游戏人数");
        assertFaceDown(activity.findViewById(R.id.rv), 6);
        // A valid count closes the dialog, is written to the row and redeals the board at once.
        assertFalse(reset(root, "5").isShowing());
        assertEquals(5, stored());
        assertFaceDown(activity.findViewById(R.id.rv), 5);
        // A new activity deals from the stored 5, so the count outlives the screen that set it.
        GwActivity again = Robolectric.buildActivity(GwActivity.class).setup().get();
        assertFaceDown(again.findViewById(R.id.rv), 5);
    }

    static View relax() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_relax).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The idle lets the fragment transaction from the click run before the container's
        // fragment is looked up.
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_container).getView();
    }

    /** Fun decompression from the home button: the same flippable cards. */
    @Test
    public void relaxFlipsCards() {
        assertFlipsWithOneKing(relax().findViewById(R.id.rv), 6);
    }

    /** Fun decompression reset: empty input and "0" toast and keep 6; "3" deals 3 cards. */
    @Test
    public void relaxResetRules() {
        View root = relax();
        assertRefused(root, "请填入解压人数");
        assertFalse(reset(root, "3").isShowing());
        assertEquals(3, stored());
        assertFaceDown(root.findViewById(R.id.rv), 3);
    }
}
