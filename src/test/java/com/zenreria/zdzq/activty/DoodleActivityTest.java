/*
 * Robolectric tests for the doodle screen under native graphics, so saved images hold real pixels.
 * open starts the screen for position 0, waits for the drawing view to appear in fl_doodle and
 * lays the window out at 720 by 1280 so that view has a size. stroke draws one horizontal line
 * through its middle, and click presses a button and lets queued work run. The tests cover tool
 * and colour choice, saving with and without a stroke, a failing save, template switching and a
 * colour dialog restored after a rotation.
 */
package com.zenreria.zdzq.activty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cxfporlr.utnuxrn.usra.R;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.zenreria.zdzq.App;
import com.zenreria.zdzq.view.CustomDoodleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DoodleActivityTest {

    /**
     * Idling runs only main-thread work; the 50 ms real sleep gives work on other threads time to
     * advance between polls.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
    }

    private static DoodleActivity open() throws Exception {
        DoodleActivity.Companion.start(RuntimeEnvironment.getApplication(), 0);
        DoodleActivity a = Robolectric.buildActivity(DoodleActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ViewGroup doodle = a.findViewById(R.id.fl_doodle);
        // Polls at most 200 times, roughly ten seconds of sleeps, because the drawing view may be
        // added to fl_doodle after setup returns.
        for (int i = 0; i < 200 && doodle.getChildCount() == 0; i++) idle();
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        // The manual layout gives the drawing view a real width and height, which stroke's
        // coordinates are computed from.
        root.layout(0, 0, 720, 1280);
        assertTrue(doodle.getChildAt(0) instanceof CustomDoodleView);
        return a;
    }

    private static void stroke(DoodleActivity a) throws Exception {
        View v = ((ViewGroup) a.findViewById(R.id.fl_doodle)).getChildAt(0);
        float y = v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // Four events at 20, 40, 60 and 80 percent of the width along the middle row, 10 ms
            // apart. On a view 720 pixels wide that is x = 144, 288, 432 and 576, so the line
            // crosses the centre that the save test samples.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], v.getWidth() * (0.2f + 0.2f * i), y, 0));
        }
        idle();
    }

    private static void click(DoodleActivity a, int id) throws Exception {
        a.findViewById(id).performClick();
        idle();
    }

    /** Brush/eraser toggle, red colour from the dialog, a stroke, save: a red-striped JPEG, toast, finish. */
    @Test
    public void drawInColourAndSave() throws Exception {
        DoodleActivity a = open();
        View brush = a.findViewById(R.id.qib_tab1), eraser = a.findViewById(R.id.qib_tab3);
        click(a, R.id.qib_tab1);
        click(a, R.id.qib_tab3);
        assertTrue(eraser.isSelected() && !brush.isSelected());
        click(a, R.id.qib_tab1);
        assertTrue(brush.isSelected() && !eraser.isSelected());
        click(a, R.id.qiv_color);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((ColorPicker) picker.findViewById(R.id.dialog_color_picker_colorPicker)).setColor(Color.RED);
        picker.findViewById(R.id.dialog_color_picker_sure).performClick();
        idle();
        assertFalse(picker.isShowing());
        // The colour button must show the picked colour as a ColorDrawable background; any other
        // drawable makes the cast fail.
        assertEquals(Color.RED, ((ColorDrawable) a.findViewById(R.id.qiv_color).getBackground()).getColor());
        stroke(a);

        // The storage permission is granted before saving, and the folder path is read from App
        // before the click.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        File dir = new File(App.getContext().savePath);
        click(a, R.id.qib_sure);
        for (int i = 0; i < 200 && !a.isFinishing(); i++) idle();
        assertTrue(a.isFinishing());
        assertEquals("保存成功~", ShadowToast.getTextOfLatestToast());
        File[] saved = dir.listFiles((d, n) -> n.startsWith("IMG_") && n.endsWith(".jpg"));
        // Exactly one IMG_*.jpg must be in the folder, so files left there by another save would
        // fail this check.
        assertEquals(1, saved.length);
        byte[] bytes = Files.readAllBytes(saved[0].toPath());
        Bitmap out = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        int px = out.getPixel(out.getWidth() / 2, out.getHeight() / 2);
        // JPEG is lossy, so the centre pixel is checked against ranges rather than exact red, with
        // its hex value as the failure message.
        assertTrue(Integer.toHexString(px), Color.red(px) > 200 && Color.green(px) < 60 && Color.blue(px) < 60);
    }

    /** Save without a stroke is refused; switching template over a stroke asks first. */
    @Test
    public void saveNeedsAStrokeAndSwitchingTemplateAsks() throws Exception {
        DoodleActivity a = open();
        click(a, R.id.qib_sure);
        assertEquals("您还未开始绘制！", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        click(a, R.id.qib_tab1);
        stroke(a);
        // The template button opens a dialog whose list is measured and laid out by hand, so that
        // its second child exists to be clicked.
        click(a, R.id.qib_tab2);
        RecyclerView models = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_model);
        models.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        models.layout(0, 0, 720, models.getMeasuredHeight());
        models.getChildAt(1).performClick();
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // With a stroke on the canvas, choosing another template shows a confirm dialog holding
        // this prompt.
        assertNotNull(findText(confirm.getWindow().getDecorView(), "当前有正在编辑的，是否确定切换？"));
    }

    /** A save into a folder that is gone hides the loading, hints the failure and keeps the screen. */
    @Test
    public void failedSaveIsShown() throws Exception {
        DoodleActivity a = open();
        click(a, R.id.qib_tab1);
        stroke(a);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // Points the save folder at a subfolder this test does not create, so writing the file
        // fails.
        App.getContext().savePath = new File(App.getContext().savePath, "gone").getPath();
        click(a, R.id.qib_sure);
        // The save reports its result through a toast, so the loop polls until one is shown.
        for (int i = 0; i < 200 && ShadowToast.shownToastCount() == 0; i++) idle();
        assertEquals("保存失败！", ShadowToast.getTextOfLatestToast());
        // The latest dialog here is the loading dialog the save showed, and it must be hidden
        // again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.isFinishing());
    }

    /** The colour dialog that a rotation brings back closes on confirm. */
    @Test
    public void colourDialogAfterRotationCloses() throws Exception {
        DoodleActivity.Companion.start(RuntimeEnvironment.getApplication(), 0);
        ActivityController<DoodleActivity> c = Robolectric.buildActivity(DoodleActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        click(c.get(), R.id.qiv_color);
        // recreate destroys and rebuilds the activity as a rotation does. The fragment manager
        // restores the DialogFragment tagged "pickerColor" in the new instance, which c.get then
        // returns.
        c.recreate();
        idle();
        DialogFragment picker = (DialogFragment) c.get().getSupportFragmentManager().findFragmentByTag("pickerColor");
        picker.getDialog().findViewById(R.id.dialog_color_picker_sure).performClick();
        idle();
        assertNull(c.get().getSupportFragmentManager().findFragmentByTag("pickerColor"));
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string, or
     * null when there is none.
     */
    private static View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
