package com.fenlero.pamusicplayer.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import com.fenlero.pamusicplayer.model.Song;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The device's part of playback for tests: Android's binding of PlaybackService and the audio
 * files the media player can open.
 */
public final class PlaybackDevice {

    private PlaybackDevice() {}

    /**
     * Makes a new PlaybackService and registers its binder as the one bindService delivers, as
     * Android does when the app binds the service. Returns the binder. Files without media info
     * of their own (see song) play for three minutes, like the seeded songs' files on a device.
     */
    public static IBinder bindService(Application app) {
        // Data sources without their own media info play for 180_000 ms, with no preparation
        // delay.
        ShadowMediaPlayer.setMediaInfoProvider(new AnyFile());
        Intent intent = new Intent(app, PlaybackService.class);
        // A new service on every call. Later bindService calls for this component get this binder,
        // so calling again swaps the service.
        IBinder binder = Robolectric.buildService(PlaybackService.class, intent).create().get()
                .onBind(intent);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, PlaybackService.class), binder);
        return binder;
    }

    private static class AnyFile implements ShadowMediaPlayer.MediaInfoProvider {

        @Override
        public ShadowMediaPlayer.MediaInfo get(DataSource source) {
            return new ShadowMediaPlayer.MediaInfo(180_000, 0);
        }
    }

    /**
     * A song whose file (/sdcard/Music/<id>.mp3) the media player can play for its duration.
     */
    public static Song song(long id, String title, String artist, String album, long duration) {
        // One file per id, for example id 3 gives /sdcard/Music/3.mp3.
        String path = "/sdcard/Music/" + id + ".mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path),
                new ShadowMediaPlayer.MediaInfo((int) duration, 0));
        return new Song(id, title, artist, album, 1, 1, duration, (int) id, path);
    }
}
