/*
 * Robolectric tests for small helpers in ImageUtils, MediaLoader and QdImagePicker: image size
 * with EXIF rotation, duration text, and random sticker ids.
 */
package com.zenreria.pickmedialib;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.media.ExifInterface;

import com.zenreria.zdzq.util.QdImagePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LibraryCallsTest {

    /** The image size is read from the JPEG header and swapped for a 90-degree EXIF turn. */
    @Test
    public void readImageSizeFollowsExifRotation() throws Exception {
        File file = File.createTempFile("img", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40x30 bitmap saved as JPEG gives a real header to read; the size comes back as
            // width, then height.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        assertArrayEquals(new int[] {40, 30}, ImageUtils.readImageSize(file.getPath()));
        ExifInterface exif = new ExifInterface(file.getPath());
        // Once a 90-degree orientation tag is saved into the same file, the expected pair swaps to
        // 30, 40.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        assertArrayEquals(new int[] {30, 40}, ImageUtils.readImageSize(file.getPath()));
    }

    /** Durations format as whole minutes and seconds; random sticker ids come from the fixed list. */
    @Test
    public void formatsDurationsAndPicksKnownIds() {
        // 125999 ms is 125 whole seconds with the fraction dropped, so 02:05. 3725000 ms is 3725
        // s, and minutes are not rolled into hours, giving 62:05.
        assertEquals("02:05", MediaLoader.formatDuration(125999));
        assertEquals("62:05", MediaLoader.formatDuration(3725000));
        List<Integer> ids = QdImagePicker.buildImageIds();
        assertEquals(49, ids.size());
        for (int i = 0; i < 500; i++) assertTrue(ids.contains(QdImagePicker.randomImageId()));
    }
}
