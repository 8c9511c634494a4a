/*
 * Robolectric tests of the home screen. start checks what App sets up on launch and saves a
 * rendering of the screen, and eachButtonOpensItsScreen clicks every home button through press.
 * Buttons that open a screen are checked through the start intent Robolectric recorded, by target
 * class and position extra. The relax and media buttons instead swap the fragment in fl_container,
 * which is then looked up and inspected.
 */
package com.zenreria.zdzq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.cxfporlr.utnuxrn.usra.R;
import com.zenreria.zdzq.activty.DoodleActivity;
import com.zenreria.zdzq.activty.GwActivity;
import com.zenreria.zdzq.activty.MoreActivity;
import com.zenreria.zdzq.activty.XXlActivity;
import com.zenreria.zdzq.entity.GwEntity;
import com.zenreria.zdzq.fragment.Tab3hwFragment;
import com.zenreria.zdzq.fragment.TestFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The start: App seeds the game row, the home screen comes up; its picture goes to target/home.png. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(6, LitePal.where("title = ?", "国王游戏").findFirst(GwEntity.class).getNum());
        // App must have created its save folder by the time the activity is set up.
        assertTrue(new File(App.getContext().savePath).isDirectory());
        View root = activity.getWindow().getDecorView();
        // Measuring and laying out the decor view at exactly 720 by 1280 pixels gives it the
        // bitmap's size before drawing; the NATIVE graphics mode makes the drawing produce real
        // pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and opening the stream fails if the
        // target folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static Intent press(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns and removes the next recorded start intent, or null when the click started
        // nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachButtonOpensItsScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent doodle = press(activity, R.id.btn_doodle);
        assertEquals(DoodleActivity.class.getName(), doodle.getComponent().getClassName());
        assertEquals(0, doodle.getIntExtra("position", -1));
        assertEquals(GwActivity.class.getName(), press(activity, R.id.btn_gw).getComponent().getClassName());
        // The sticker buttons pass 2, 3 and 4 under "pos", while the doodle and xxl buttons use
        // "position" with 0 and 4.
        int[] buttons = {R.id.btn_funny, R.id.btn_cartoon, R.id.btn_cute};
        for (int i = 0; i < buttons.length; i++) {
            Intent more = press(activity, buttons[i]);
            assertEquals(MoreActivity.class.getName(), more.getComponent().getClassName());
            assertEquals(i + 2, more.getIntExtra("pos", -1));
        }
        Intent xxl = press(activity, R.id.btn_xxl);
        assertEquals(XXlActivity.class.getName(), xxl.getComponent().getClassName());
        assertEquals(4, xxl.getIntExtra("position", -1));

        // The relax and media presses start no activity, so their returned intent is dropped and
        // the fragment container is checked instead.
        press(activity, R.id.btn_relax);
        Object relax = activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(relax instanceof Tab3hwFragment);
        assertNotNull(((Tab3hwFragment) relax).getView().findViewById(R.id.rv));
        press(activity, R.id.btn_media);
        Object media = activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(media instanceof TestFragment);
        assertNotNull(((TestFragment) media).getView().findViewById(R.id.btn_pick_image));
    }
}
