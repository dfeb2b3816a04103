/*
 * Creates a wide widget through Robolectric's widget manager and checks that it shows the
 * controller's current song and a play-state picture that changes when playback pauses.
 */
package com.fenlero.pamusicplayer.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.player.PlaybackDevice;
import com.fenlero.pamusicplayer.player.PlayerController;
import com.fenlero.pamusicplayer.model.Song;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class WideWidgetTest {

    @Test
    public void widgetShowsThePlayingSongAndWhetherItPlays() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        PlaybackDevice.bindService(app);
        // Two one-minute songs with different artists and albums, so the subtitle shows which song
        // is current.
        Song first = PlaybackDevice.song(1, "First", "Artist", "Album", 60_000);
        Song second = PlaybackDevice.song(2, "Second", "Other Artist", "Other Album", 60_000);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(WideWidget.class, R.layout.widget_wide);
        // The widget provider's own controller, so calls on it reach the widget.
        PlayerController controller = ((PlayerWidget) widgets.getAppWidgetProviderFor(id))
                .playerController;

        // Starting at index 1 makes the widget show the second song, not the queue's first.
        controller.setQueue(Arrays.asList(first, second), 1);
        shadowOf(Looper.getMainLooper()).idle();

        View view = widgets.getViewFor(id);
        assertEquals("Second",
                ((TextView) view.findViewById(R.id.widget_title)).getText().toString());
        // Artist and album are joined with an em dash between spaces.
        assertEquals("Other Artist — Other Album",
                ((TextView) view.findViewById(R.id.widget_subtitle)).getText().toString());
        int playingPicture = playState(view);
        // While the song plays, the play-state picture is ic_play.
        assertEquals(R.drawable.ic_play, playingPicture);

        controller.pause();
        shadowOf(Looper.getMainLooper()).idle();

        int pausedPicture = playState(widgets.getViewFor(id));
        assertEquals(R.drawable.widget_paused, pausedPicture);
        // Raw bytes are compared so that two resource ids with identical images would still fail.
        assertFalse("playing and paused show the same picture",
                Arrays.equals(bytes(app, playingPicture), bytes(app, pausedPicture)));
    }

    private static int playState(View view) {
        ImageView playState = view.findViewById(R.id.widget_play_state);
        // The id of the resource the picture was made from.
        return shadowOf(playState.getDrawable()).getCreatedFromResId();
    }

    private static byte[] bytes(Application app, int drawable) throws IOException {
        // try-with-resources closes the stream even if reading fails.
        try (InputStream in = app.getResources().openRawResource(drawable)) {
            return in.readAllBytes();
        }
    }
}
