/*
 * Loads images, videos and audio from MediaStore, each on its own new thread, and delivers the
 * result on the UI thread through MediaLoadListener. Each row is kept only if its file exists and
 * is larger than 1024 bytes; videos and audio must also last at least one whole second. Kept rows
 * become MediaItem objects tagged 0 for images, 1 for audio and 2 for video. scanFile and
 * formatDuration are helpers, used here and by ImageUtils.
 */
package com.zenreria.pickmedialib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class MediaLoader {

    /**
     * Used both to build the selection and as its arguments, so the placeholder count always
     * matches this array's length.
     */
    private static final String[] mimeTypes = new String[]{"image/jpeg", "image/png", "image/jpg", "image/bmp", "image/webp"};


    /**
     * 构建类型选择
     */
    private static String buildMimeSelection(String[] typeList) {
        // For three types this yields "mime_type=? or mime_type=? or mime_type=?". An empty
        // typeList still yields one placeholder with no argument, so callers pass at least one
        // entry.
        StringBuilder selection = new StringBuilder(MediaStore.Images.Media.MIME_TYPE);
        for (int i = 0; i < typeList.length - 1; i++) {
            selection.append("=? or ").append(MediaStore.Images.Media.MIME_TYPE);
        }
        selection.append("=?");

        return selection.toString();
    }

    /**
     * A null activity or listener returns at once, and the listener is then never called.
     */
    public static void loadImages(Activity activity, MediaLoadListener listener) {
        if (activity == null || listener == null) return;
        new Thread(() -> {
            ArrayList<MediaItem> imageList = new ArrayList<>();
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT};
            // 构建类型选择
            Cursor cursor = activity.getContentResolver().query(uri, projection, buildMimeSelection(mimeTypes), mimeTypes, MediaStore.Images.Media.DATE_MODIFIED + " desc");
            // 检查查询结果是否为空
            if (cursor == null) return;
            // 遍历查询结果
            while (cursor.moveToNext()) {
                // 获取图片路径
                String imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                //检查文件是否存在
                File file = new File(imagePath);
                // Rows whose file has been deleted from disk are skipped.
                if (!file.exists()) {
                    continue;
                }
                // 获取图片大小，跳过小于1KB的图片
                long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                // The test is <=, so a file of exactly 1024 bytes is dropped too.
                if (size <= 1024) continue;
                //创建媒体对象
                MediaItem mediaItem = new MediaItem();
                mediaItem.setPath(imagePath);
                mediaItem.setName(file.getName());
                mediaItem.setSize(size);
                mediaItem.setFormattedSize(MediaUtils.formatFileSize(size));
                mediaItem.setMimeType(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE)));
                // 获取图片尺寸，如果无法获取，则手动计算
                int width = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.WIDTH));
                int height = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT));
                // If MediaStore reports 0 for either side, both sides are read from the file
                // itself, which also applies the EXIF rotation; otherwise the stored values are
                // used as they are.
                if (width == 0 || height == 0) {
                    int[] imgSize = ImageUtils.readImageSize(file.getPath());
                    width = imgSize[0];
                    height = imgSize[1];
                }
                mediaItem.setWidth(width);
                mediaItem.setHeight(height);

                // Type codes: 0 here, 1 in loadAudios, 2 in loadVideos.
                mediaItem.setType(0);
                imageList.add(mediaItem);
            }
            //关闭资源
            cursor.close();
            //加载结束，通过主线程回调
            activity.runOnUiThread(() -> listener.onMediaLoaded(imageList));
        }).start();
    }

    /**
     * Same flow as loadImages but with no MIME filter, and width and height are taken from
     * MediaStore with no fallback, so either may be 0.
     */
    public static void loadVideos(Activity activity, MediaLoadListener listener) {
        if (activity == null || listener == null) return;
        new Thread(() -> {
            ArrayList<MediaItem> videoList = new ArrayList<>();
            Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.MIME_TYPE, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.WIDTH, MediaStore.Video.Media.HEIGHT};

            // An empty selection with no arguments matches every video row.
            Cursor cursor = activity.getContentResolver().query(uri, projection, "", new String[]{}, MediaStore.Video.Media.DATE_MODIFIED + " desc");
            if (cursor == null) return;
            while (cursor.moveToNext()) {
                String videoPath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                //检查文件是否存在
                File file = new File(videoPath);
                if (!file.exists()) {
                    continue;
                }
                // 获取视频大小，跳过小于1KB的视频
                long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE));
                if (size <= 1024) continue;
                // 获取视频时长并格式化，跳过时长为00:00的视频
                long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                // Rows with zero or negative duration are skipped first; the "00:00" check then
                // drops anything under one second, e.g. 999 ms gives 0 s and so "00:00".
                if (duration <= 0) continue;
                String formattedDuration = formatDuration(duration);
                if (formattedDuration.equals("00:00")) continue;

                MediaItem mediaItem = new MediaItem();
                mediaItem.setPath(videoPath);
                mediaItem.setName(file.getName());
                mediaItem.setSize(size);
                mediaItem.setFormattedSize(MediaUtils.formatFileSize(size));
                mediaItem.setDuration(duration, formattedDuration);
                mediaItem.setMimeType(cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.MIME_TYPE)));
                mediaItem.setWidth(cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.WIDTH)));
                mediaItem.setHeight(cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.HEIGHT)));
                mediaItem.setType(2);
                videoList.add(mediaItem);
            }
            cursor.close();
            activity.runOnUiThread(() -> listener.onMediaLoaded(videoList));

        }).start();
    }

    /**
     * Same flow as loadVideos, but no width or height is read, so those fields are left as
     * MediaItem sets them.
     */
    public static void loadAudios(Activity activity, MediaLoadListener listener) {
        if (activity == null || listener == null) return;
        new Thread(() -> {
            ArrayList<MediaItem> audioList = new ArrayList<>();

            Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            String[] projection = {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.MIME_TYPE};
            Cursor cursor = activity.getContentResolver().query(uri, projection, "", new String[]{}, MediaStore.Audio.Media.DATE_MODIFIED + " desc");
            if (cursor == null) return;
            while (cursor.moveToNext()) {
                String audioPath = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                //检查文件是否存在
                File file = new File(audioPath);
                if (!file.exists()) {
                    continue;
                }
                // 获取音频大小，跳过小于1KB的音频
                long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
                if (size <= 1024) continue;
                // 获取音频时长并格式化，跳过时长为00:00的音频
                long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
                if (duration <= 0) continue;
                String formattedDuration = formatDuration(duration);
                if (formattedDuration.equals("00:00")) continue;

                MediaItem mediaItem = new MediaItem();
                mediaItem.setPath(audioPath);
                mediaItem.setName(file.getName());
                mediaItem.setSize(size);
                mediaItem.setFormattedSize(MediaUtils.formatFileSize(size));
                mediaItem.setDuration(duration, formattedDuration);
                mediaItem.setMimeType(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.MIME_TYPE)));
                // Type 1 marks audio.
                mediaItem.setType(1);
                audioList.add(mediaItem);
            }
            cursor.close();
            activity.runOnUiThread(() -> listener.onMediaLoaded(audioList));
        }).start();
    }

    /**
     * A null or empty path does nothing. Otherwise, once the scan completes, the resulting uri is
     * broadcast as ACTION_MEDIA_SCANNER_SCAN_FILE from the scanner's callback.
     */
    public static void scanFile(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        MediaScannerConnection.scanFile(context, new String[]{path}, null, (scannedPath, uri) -> {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(uri);
            context.sendBroadcast(intent);
        });
    }

    /**
     * Truncates to whole seconds and does not cap minutes at 59: 125500 ms gives "02:05", and
     * 3725000 ms gives 62 min 5 s, so "62:05". The fixed locale keeps the output independent of
     * the device locale.
     */
    public static String formatDuration(long millis) {
        // 将毫秒转换为秒
        long seconds = millis / 1000;
        // 计算分钟数和剩余的秒数
        long minutes = seconds / 60;
        long remainingSeconds = seconds % 60;
        // 使用String.format设置输出格式为00:00
        return String.format(Locale.CHINA, "%02d:%02d", minutes, remainingSeconds);
    }

    /**
     * Called on the UI thread with a list built freshly for that load.
     */
    public interface MediaLoadListener {
        void onMediaLoaded(ArrayList<MediaItem> media);
    }
}
