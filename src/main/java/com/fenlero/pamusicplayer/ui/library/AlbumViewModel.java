/*
 * Backs one album tile: setAlbum swaps in the album, starts the artwork load and tells data
 * binding to re-read every property. Artwork arrives through this view model's own Glide target,
 * which writes into an observable drawable, while title and artist are read from the current album
 * on demand. The colours keep their fixed defaults, since nothing here sets them. Taps open the
 * album's screen in the activity's library container, and the menu button works on the album's
 * songs.
 */
package com.fenlero.pamusicplayer.ui.library;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.database.Album;
import com.fenlero.pamusicplayer.database.MusicStore;
import com.fenlero.pamusicplayer.player.PlayerController;
import com.fenlero.pamusicplayer.ui.library.album.AlbumFragment;

/**
 * View model of one album tile: artwork, title, artist and the tile's colours.
 */
public class AlbumViewModel extends BaseObservable {

    // Set by the component's injectAlbumViewModel.
    MusicStore mMusicStore;
    PlayerController mPlayerController;

    private final ObservableInt mTitleTextColor = new ObservableInt(Color.BLACK);
    private final ObservableInt mArtistTextColor = new ObservableInt(Color.DKGRAY);
    private final ObservableField<Drawable> mArtistImage = new ObservableField<>();
    private final ObservableInt mBackgroundColor = new ObservableInt(Color.WHITE);

    private final Context mContext;
    // One target per tile: a new load into it cancels the load of the album shown before.
    private final ArtworkTarget mArtworkTarget = new ArtworkTarget();
    /**
     * Null until setAlbum runs; getAlbumTitle and getAlbumArtist dereference it, so binding must
     * not read them first.
     */
    private Album mAlbum;

    public AlbumViewModel(Context context) {
        JockeyApplication.getComponent(context).injectAlbumViewModel(this);
        mContext = context;
    }

    /**
     * Shows the album; its artwork loads in the background, the placeholder stands in when it
     * has none.
     */
    public void setAlbum(Album album) {
        mAlbum = album;
        Glide.with(mContext).load(album.getArtUri()).placeholder(R.drawable.art_album_placeholder)
                .into(mArtworkTarget);
        // Refreshes the plain getters such as title and artist; the observable fields update their
        // own bindings.
        notifyChange();
    }

    public ObservableInt getTitleTextColor() {
        return mTitleTextColor;
    }

    public ObservableInt getArtistTextColor() {
        return mArtistTextColor;
    }

    public ObservableField<Drawable> getArtistImage() {
        return mArtistImage;
    }

    public ObservableInt getBackgroundColor() {
        return mBackgroundColor;
    }

    public String getAlbumTitle() {
        return mAlbum.getAlbumName();
    }

    public String getAlbumArtist() {
        return mAlbum.getArtistName();
    }

    public View.OnClickListener onClickAlbum() {
        return new AlbumClickListener();
    }

    public View.OnClickListener onClickMenu() {
        // The song list is fetched when the binding asks for the listener, so it belongs to the
        // album current at that moment.
        return new SongGroupMenuListener(mPlayerController, mMusicStore.getSongs(mAlbum));
    }

    /**
     * mContext must be a FragmentActivity, as AlbumSection supplies; any other context fails with
     * ClassCastException on tap.
     */
    private class AlbumClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The album screen takes the library's place; back returns to the library.
            ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction()
                    .replace(R.id.library_base_wrapper_container, AlbumFragment.newInstance(mAlbum))
                    .addToBackStack(null)
                    .commit();
        }
    }

    private class ArtworkTarget extends SimpleTarget<GlideDrawable> {

        @Override
        public void onLoadStarted(Drawable placeholder) {
            // Shows the placeholder as soon as a load begins, so a recycled tile drops the
            // previous album's art.
            mArtistImage.set(placeholder);
        }

        @Override
        public void onLoadFailed(Exception e, Drawable errorDrawable) {
            // Shows the drawable Glide passes for a failed load in place of the placeholder.
            mArtistImage.set(errorDrawable);
        }

        @Override
        public void onResourceReady(GlideDrawable resource,
                                    GlideAnimation<? super GlideDrawable> glideAnimation) {
            mArtistImage.set(resource);
        }
    }
}
