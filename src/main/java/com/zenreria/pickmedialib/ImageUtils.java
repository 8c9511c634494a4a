/*
 * Reads an image's displayed width and height, and writes bitmaps to files that it then hands to
 * the media scanner. readImageSize decodes only the image bounds and swaps them when the EXIF tag
 * says the picture is turned a quarter turn. saveBitmap compresses into path/fileName, closes the
 * stream, and only then scans and returns the absolute path. saveJpegBitmap fixes the format, name
 * and quality for that call.
 */
package com.zenreria.pickmedialib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {
    /**
     * Only the bounds are decoded, so no pixel memory is allocated; the returned pair is always
     * {width, height} as the image is meant to be shown.
     */
    public static int[] readImageSize(String filePath) {
        int[] size = new int[]{200, 200};
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        size[0] = options.outWidth;
        size[1] = options.outHeight;
        int exifOrientation;
        try {
            ExifInterface exifInterface = new ExifInterface(filePath);
            exifOrientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            exifOrientation = ExifInterface.ORIENTATION_NORMAL;
            e.printStackTrace();
        }
        // Only the 90 and 270 tags swap the pair, so a 4000x3000 file tagged ROTATE_90 returns
        // {3000, 4000}. Every other tag, and the NORMAL fallback after an IOException, keeps the
        // stored order.
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90 || exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
            size[0] = options.outHeight;
            size[1] = options.outWidth;
        }
        return size;
    }


    /**
     * 创建图片名称
     *
     * @return 图片名称
     */
    public static String createImageFileName() {
        // The extension is always .jpg, whatever format the caller later compresses with.
        return "IMG_" + MediaUtils.generateFileName() + ".jpg";
    }

    /**
     * Write errors are thrown. The path is scanned and returned only once the file is written.
     */
    public static String saveBitmap(Context context, Bitmap bitmap, Bitmap.CompressFormat format, String path, String fileName, int quality) throws IOException {
        File file = new File(path, fileName);

        // try-with-resources closes the stream even when compress fails, and that failure throws,
        // so the file is then neither scanned nor returned.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            if (!bitmap.compress(format, quality, fos)) {
                throw new IOException("Bitmap not written: " + file);
            }
            fos.flush();
        }
        String absolutePath = file.getAbsolutePath();
        // Scanning runs only after the stream is closed, so the scanner sees the finished file.
        MediaLoader.scanFile(context, absolutePath);
        System.out.println("saveBitmap(context, bitmap, format, fileName, quality): " + absolutePath);
        return absolutePath;
    }

    /**
     * Always JPEG at quality 100 under a newly generated IMG_ name inside the given directory.
     */
    public static String saveJpegBitmap(Context context, Bitmap bitmap, String path) throws IOException {
        return saveBitmap(context, bitmap, Bitmap.CompressFormat.JPEG, path, createImageFileName(), 100);
    }


}
