/*
 * Robolectric tests that drive the media picker from MainActivity through to its result. Store,
 * registered as the MediaStore provider, answers every query with one row per JPEG made in setUp,
 * so the picker lists three images. Helpers press a button, build PickerMediaActivity from the
 * recorded Intent, tap grid rows and confirm, passing the picker's result back to MainActivity.
 * Assertions read the latest toast or the empty view.
 */
package com.zenreria.pickmedialib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cxfporlr.utnuxrn.usra.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.zenreria.zdzq.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickerMediaActivityTest {
    /**
     * Static so that Store, which Robolectric instantiates by class, can read the files setUp
     * wrote.
     */
    static final List<File> files = new ArrayList<>();
    private MainActivity main;

    public static class Store extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Selection and sort are ignored. Cells follow the requested projection: the path, a fixed
         * JPEG MIME type, the real file length, and 32 for every other requested column, matching
         * the 32x32 bitmaps.
         */
        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (File f : files) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < row.length; i++) {
                    switch (projection[i]) {
                        case MediaStore.MediaColumns.DATA: row[i] = f.getPath(); break;
                        case MediaStore.MediaColumns.MIME_TYPE: row[i] = "image/jpeg"; break;
                        case MediaStore.MediaColumns.SIZE: row[i] = f.length(); break;
                        default: row[i] = 32;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        files.clear();
        Random random = new Random(1);
        for (int n = 0; n < 3; n++) {
            Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
            // Seeded random pixels give the same hard-to-compress image each run, so each JPEG
            // passes the size check below.
            for (int i = 0; i < 32 * 32; i++) bitmap.setPixel(i % 32, i / 32, random.nextInt());
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p" + n + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            assertTrue(file.length() > 1024);
            files.add(file);
        }
        // Registered under MediaStore's authority "media" before MainActivity is built, so the
        // picker's MediaStore queries reach Store.
        Robolectric.setupContentProvider(Store.class, "media");
        // Granted up front so the picker loads; the last test denies it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_media).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private IntentForResult press(int button) {
        main.findViewById(button).performClick();
        idle();
        // Robolectric records started activities instead of running them; this returns the Intent
        // sent along with its request code.
        return shadowOf(main).getNextStartedActivityForResult();
    }

    private static PickerMediaActivity open(IntentForResult started, boolean load) throws Exception {
        assertEquals(PickerMediaActivity.class.getName(), started.intent.getComponent().getClassName());
        PickerMediaActivity picker = Robolectric.buildActivity(PickerMediaActivity.class, started.intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.recycler_picker_media);
        // Loading is asynchronous, so this drains the main looper and sleeps 50 ms, up to 100
        // times or about five seconds, until three rows are bound. With load false it returns at
        // once.
        for (int i = 0; load && i < 100 && list.getChildCount() < 3; i++) {
            idle();
            Thread.sleep(50);
        }
        return picker;
    }

    private static void tap(PickerMediaActivity picker, int... positions) {
        RecyclerView list = picker.findViewById(R.id.recycler_picker_media);
        for (int p : positions) {
            // Clicking the bound row fires the adapter's item listener; a position with no bound
            // row throws NullPointerException.
            list.findViewHolderForAdapterPosition(p).itemView.performClick();
            idle();
        }
    }

    private void confirm(IntentForResult started, PickerMediaActivity picker) {
        picker.findViewById(R.id.picker_media_confirm).performClick();
        idle();
        // Only a finishing picker has a result to deliver; receiveResult passes its code and
        // Intent to MainActivity as the framework would.
        if (picker.isFinishing()) {
            shadowOf(main).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            idle();
        }
    }

    @Test
    public void pickTwoImagesShowsTheCount() throws Exception {
        IntentForResult started = press(R.id.btn_pick_images);
        PickerMediaActivity picker = open(started, true);
        tap(picker, 0, 2);
        confirm(started, picker);
        assertTrue(picker.isFinishing());
        assertEquals("选择了2张图片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyPickMaxAndNoPermission() throws Exception {
        IntentForResult started = press(R.id.btn_pick_images);
        PickerMediaActivity picker = open(started, true);
        confirm(started, picker);
        // Confirming with nothing selected keeps the picker open and shows a prompt toast.
        assertFalse(picker.isFinishing());
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

        started = press(R.id.btn_pick_image);
        picker = open(started, true);
        // This request allows one item: tapping row 1 selects it and tapping row 0 is refused with
        // the max toast. So the confirmed result shows the path of files.get(1).
        tap(picker, 1, 0);
        assertEquals("最多1张图片", ShadowToast.getTextOfLatestToast());
        confirm(started, picker);
        assertEquals(files.get(1).getPath(), ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With the permission denied the picker shows its empty view with the permission title, so
        // open does not wait for rows.
        picker = open(press(R.id.btn_pick_images), false);
        QMUIEmptyView empty = picker.findViewById(R.id.empty_picker_media);
        assertTrue(empty.isShowing());
        assertEquals("未授予访问存储权限，无法访问本地图片！",
                ((TextView) empty.findViewById(R.id.empty_view_title)).getText().toString());
    }
}
