/*
 * Creates one object of each injected kind: the about activity, queue and playlists fragments, a
 * controls view model, the controller's Listener, the playback service and the widget. Reflection
 * then reads their package-private injected fields. assertSame checks identity, not equality, so
 * passing means each kind got the very same player controller, pref store and library store.
 * commitNow adds both fragments synchronously, so their lifecycle callbacks have run before their
 * fields are read.
 */
package com.fenlero.pamusicplayer.injection;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.appwidget.AppWidgetManager;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.player.PlaybackService;
import com.fenlero.pamusicplayer.player.ServicePlayerController;
import com.fenlero.pamusicplayer.ui.BaseActivity;
import com.fenlero.pamusicplayer.ui.about.AboutActivity;
import com.fenlero.pamusicplayer.ui.explore.PlayerControlsViewModel;
import com.fenlero.pamusicplayer.ui.library.playlist.PlaylistsFragment;
import com.fenlero.pamusicplayer.ui.nowplaying.QueueFragment;
import com.fenlero.pamusicplayer.widget.PlayerWidget;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ComponentTest {

    @Test
    public void everyKindIsInjectedFromTheOneComponent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof JockeyApplication);

        // create() runs only onCreate, enough for BaseActivity's fields to be set.
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).create().get();
        QueueFragment queue = new QueueFragment();
        PlaylistsFragment playlists = new PlaylistsFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(queue, "queue").add(playlists, "playlists").commitNow();
        PlayerControlsViewModel viewModel = new PlayerControlsViewModel(activity);
        ServicePlayerController.Listener listener = new ServicePlayerController.Listener(app);
        // The service's libraryStore is compared later with the playlists fragment's, so it must
        // be created here.
        PlaybackService service = Robolectric.buildService(PlaybackService.class).create().get();
        PlayerWidget widget = new PlayerWidget();
        // The widget's playerController is read only after onUpdate; an empty id array gives it no
        // widget instances to update.
        widget.onUpdate(app, AppWidgetManager.getInstance(app), new int[0]);

        // Every assertSame below compares against this one controller, so a null here would make
        // the later checks meaningless, hence assertNotNull first.
        Object player = field(BaseActivity.class, activity, "playerController");
        assertNotNull(player);
        assertNotNull(field(BaseActivity.class, activity, "apiClient"));
        assertSame(player, field(QueueFragment.class, queue, "playerController"));
        assertSame(player, field(PlayerControlsViewModel.class, viewModel, "mPlayerController"));
        assertSame(player, field(ServicePlayerController.Listener.class, listener, "playerController"));
        assertSame(player, field(PlayerWidget.class, widget, "playerController"));
        // The pref store is compared by identity between the activity and the view model.
        assertSame(field(BaseActivity.class, activity, "prefStore"),
                field(PlayerControlsViewModel.class, viewModel, "mPrefStore"));
        Object libraryStore = field(PlaybackService.class, service, "libraryStore");
        assertNotNull(libraryStore);
        // The playlists fragment must get the same library store as the playback service.
        assertSame(libraryStore, field(PlaylistsFragment.class, playlists, "libraryStore"));
    }

    /** The injected fields are package-private, so the test reads them by reflection. */
    private static Object field(Class<?> owner, Object target, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
