/*
 * Robolectric tests for the VideoWallpaper engine. The first stores a video path under
 * "current_wallpaper" in "wallpaper_prefs" and creates an engine and a fake surface. It checks
 * that one player plays muted and looping, pauses and resumes with visibility, and that the path
 * is stored again after onDestroy. The second overwrites the static currentWallpaperPath field and
 * expects onSurfaceCreated to throw NullPointerException.
 */
package com.zenreria.videowallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoWallpaperTest {

    @Test
    public void playsStoredVideoMutedAndLooping() throws Exception {
        VideoWallpaper service = Robolectric.buildService(VideoWallpaper.class).create().get();
        File video = new File(service.getCacheDir(), "wall.mp4");
        Files.write(video.toPath(), new byte[2048]);
        // The bytes are never decoded: ShadowMediaPlayer plays any path with registered MediaInfo,
        // here 1000 ms long with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new MediaInfo(1000, 0));
        SharedPreferences prefs = service.getSharedPreferences("wallpaper_prefs", Context.MODE_PRIVATE);
        prefs.edit().putString("current_wallpaper", video.getPath()).commit();
        List<MediaPlayer> players = new ArrayList<>();
        // Collects each MediaPlayer created from here on, so the engine's player can be inspected.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        WallpaperService.Engine engine = service.onCreateEngine();
        // Cleared after onCreateEngine, so playback must use a path read earlier, and the last
        // assertion shows the engine wrote the path back before the test ends.
        prefs.edit().clear().commit();
        FakeSurfaceHolder holder = new FakeSurfaceHolder();
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        MediaPlayer player = players.get(0);
        assertEquals(State.STARTED, shadowOf(player).getState());
        assertTrue(player.isLooping());
        assertEquals(0f, shadowOf(player).getLeftVolume(), 0f);
        assertEquals(0f, shadowOf(player).getRightVolume(), 0f);
        // Hiding pauses the same player and showing it again restarts it.
        engine.onVisibilityChanged(false);
        assertEquals(State.PAUSED, shadowOf(player).getState());
        engine.onVisibilityChanged(true);
        assertEquals(State.STARTED, shadowOf(player).getState());
        engine.onDestroy();
        assertEquals(video.getPath(), prefs.getString("current_wallpaper", null));
    }

    @Test
    public void noStoredPathThrowsOnSurfaceCreated() {
        // The field is static, so this value is in place before the service and engine exist.
        ReflectionHelpers.setStaticField(VideoWallpaper.class, "currentWallpaperPath", "");
        VideoWallpaper service = Robolectric.buildService(VideoWallpaper.class).create().get();
        WallpaperService.Engine engine = service.onCreateEngine();
        FakeSurfaceHolder holder = new FakeSurfaceHolder();
        engine.onCreate(holder);
        assertThrows(NullPointerException.class, () -> engine.onSurfaceCreated(holder));
    }
}
