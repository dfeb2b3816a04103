package com.fenlero.pamusicplayer.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.model.PlayerState;
import com.fenlero.pamusicplayer.ui.library.LibraryActivity;

import rx.Observable;
import rx.Subscription;
import timber.log.Timber;

/**
 * The wide home-screen widget: the current track's title, artist and album, its artwork and
 * whether the player plays. The views are pushed again whenever one of those streams changes.
 */
public class WideWidget extends PlayerWidget {

    /**
     * The chain started by the last update; the next update replaces it, so each change is
     * pushed once.
     */
    private static Subscription subscription;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // The chain lives on after this onUpdate returns, so it keeps the application context
        // rather than the broadcast's.
        Context appContext = context.getApplicationContext();
        // The field is static because each broadcast can bring a new WideWidget, and an instance
        // field would not reach the previous chain.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // Each switchMap drops the inner stream built from the previous value when a new value
        // arrives. Only views built from the latest upstream value go on.
        subscription = Observable.just(new RemoteViews(context.getPackageName(), R.layout.widget_wide))
                .switchMap(ViewsContextMapper.create(this, appContext))
                .switchMap(ViewsRefreshMapper.create(this))
                .switchMap(ViewsUpdateMapper.create(this))
                .subscribe(ViewsContextConsumer.create(this, appContext),
                        ErrorLogConsumer.getInstance());
    }

    Observable mapViews(Context context, RemoteViews views) {
        return playerController.getCurrentTrack()
                .map(ContextViewsTrackMapper.create(context, views));
    }

    Observable refreshViews(RemoteViews views) {
        return playerController.isPlaying().map(BooleanViewsMapper.create(views));
    }

    Observable updateViews(RemoteViews views) {
        return playerController.getArtwork().map(BitmapViewsMapper.create(views));
    }

    void pushViews(Context context, RemoteViews views) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // This pushes to every WideWidget placed, not only the ids of this update, so widgets
        // added since the chain started also get each change.
        manager.updateAppWidget(
                manager.getAppWidgetIds(new ComponentName(context, WideWidget.class)), views);
    }

    /**
     * Each track starts again from the bare layout, so the actions (and artwork) of earlier
     * tracks do not pile up in the views sent to the launcher. A click opens the app.
     */
    static RemoteViews applyPlayerState(Context context, RemoteViews base, PlayerState track) {
        RemoteViews views = new RemoteViews(base.getPackage(), base.getLayoutId());
        // A null track means nothing is playing.
        if (track == null) {
            views.setTextViewText(R.id.widget_title, context.getString(R.string.nothing_playing));
            views.setTextViewText(R.id.widget_subtitle, "");
        } else {
            views.setTextViewText(R.id.widget_title, track.getTitle());
            views.setTextViewText(R.id.widget_subtitle, context.getString(
                    R.string.widget_subtitle, track.getArtistName(), track.getAlbumName()));
        }
        Intent intent = new Intent(context, LibraryActivity.class);
        // Request code 0 makes every widget share one PendingIntent. FLAG_IMMUTABLE keeps the
        // receiving side from filling in the intent.
        views.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, 0,
                intent, PendingIntent.FLAG_IMMUTABLE));
        return views;
    }

    static RemoteViews applyPlaying(RemoteViews views, Boolean playing) {
        // playing is unboxed here, so a null value throws.
        views.setImageViewResource(R.id.widget_play_state,
                playing ? R.drawable.ic_play : R.drawable.widget_paused);
        return views;
    }

    static RemoteViews applyArtwork(RemoteViews views, Bitmap artwork) {
        // Without artwork the placeholder is set, so an earlier bitmap does not stay in these
        // views.
        if (artwork == null) {
            views.setImageViewResource(R.id.widget_artwork, R.drawable.widget_artwork_placeholder);
        } else {
            views.setImageViewBitmap(R.id.widget_artwork, artwork);
        }
        return views;
    }

    /**
     * An error ends the chain. Only a later onUpdate starts a new one.
     */
    static void logError(Throwable error) {
        Timber.e(error, "Failed to update the widget");
    }
}
