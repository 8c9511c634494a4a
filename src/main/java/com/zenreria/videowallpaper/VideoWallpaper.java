/*
 * Live wallpaper service that plays a video file, muted and looping, on the wallpaper surface. The
 * video path is a static field: onCreateEngine loads it from the "wallpaper_prefs" preferences,
 * and each engine writes it back there when it is destroyed. Each engine owns its own MediaPlayer,
 * created in onSurfaceCreated, paused and resumed as visibility changes, and released in
 * onSurfaceDestroyed.
 */
package com.zenreria.videowallpaper;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;

public class VideoWallpaper extends WallpaperService {

    /**
     * Static, so every engine of this service reads the same path.
     */
    private static String currentWallpaperPath = "";

    /**
     * Only counted, once per engine; destroyedCount is also logged.
     */
    private int createdCount = 0;
    private int destroyedCount = 0;

    @Override
    public Engine onCreateEngine() {
        // 从偏好设置中读取保存的壁纸路径
        String path = getSharedPreferences("wallpaper_prefs", MODE_PRIVATE).getString("current_wallpaper", "");
        // An empty saved value keeps whatever path the static field already holds.
        if (!path.isEmpty()) {
            currentWallpaperPath = path;
        }
        return new VideoEngine();
    }


    class VideoEngine extends Engine {
        private MediaPlayer mediaPlayer;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            createdCount++;

        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            destroyedCount++;
            Log.i("8989", "onDestroy: "+destroyedCount);
            //保存上次选择的壁纸路径
            SharedPreferences prefs = getSharedPreferences("wallpaper_prefs", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("current_wallpaper", currentWallpaperPath);
            // commit writes synchronously, so the path is stored before onDestroy returns.
            editor.commit();
        }


        @Override
        public void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            super.onSurfaceChanged(surfaceHolder, format, width, height);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
            super.onSurfaceCreated(surfaceHolder);
            // With no path set, this throws before any player is made, so mediaPlayer stays null.
            if (TextUtils.isEmpty(currentWallpaperPath)) {
                throw new NullPointerException("videoPath must not be null ");
            }

            mediaPlayer = new MediaPlayer();
            // The surface is attached before the source is set and prepared, so decoded frames go
            // to the wallpaper.
            mediaPlayer.setSurface(surfaceHolder.getSurface());

            try {
                mediaPlayer.setDataSource(currentWallpaperPath);
                mediaPlayer.setLooping(true);
                // Muted and looping. prepare blocks until the source is ready, and an IOException
                // releases the player, so the engine shows nothing until the next surface.
                mediaPlayer.setVolume(0, 0);
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }


        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // mediaPlayer is null when prepare failed or the player was already released, so the
            // check avoids a second release.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            super.onSurfaceDestroyed(holder);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // Reuses the player created in onSurfaceCreated, if it could be prepared.
            if (mediaPlayer == null) {
                return;
            }
            if (visible) {
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
        }

    }
}
