/*
 * Backs one artist row: setArtist swaps the artist and tells data binding to re-read every
 * property, the row's tap opens that artist's screen in place of the library, and the menu button
 * hands the artist's songs to a SongGroupMenuListener.
 */
package com.fenlero.pamusicplayer.ui.library;

import android.content.Context;
import android.databinding.BaseObservable;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.database.Artist;
import com.fenlero.pamusicplayer.database.MusicStore;
import com.fenlero.pamusicplayer.player.PlayerController;
import com.fenlero.pamusicplayer.ui.library.artist.ArtistFragment;

/**
 * View model of one artist row: its name, a tap on the row and its menu button.
 */
public class ArtistViewModel extends BaseObservable {

    // Set by the component's injectArtistViewModel.
    MusicStore mMusicStore;
    PlayerController mPlayerController;

    private final Context mContext;
    /**
     * Null until setArtist runs; getName dereferences it, so binding must not read the name first.
     */
    private Artist mArtist;

    public ArtistViewModel(Context context) {
        JockeyApplication.getComponent(context).injectArtistViewModel(this);
        mContext = context;
    }

    public void setArtist(Artist artist) {
        mArtist = artist;
        notifyChange();
    }

    public String getName() {
        return mArtist.getArtistName();
    }

    public View.OnClickListener onClickArtist() {
        return new ArtistClickListener();
    }

    public View.OnClickListener onClickMenu() {
        // The songs are looked up when the binding asks for the listener, for whichever artist is
        // set then.
        return new SongGroupMenuListener(mPlayerController, mMusicStore.getSongs(mArtist));
    }

    /**
     * mContext must be a FragmentActivity; any other context throws ClassCastException on tap.
     */
    private class ArtistClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The artist screen takes the library's place; back returns to the library.
            ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction()
                    .replace(R.id.library_base_wrapper_container, ArtistFragment.newInstance(mArtist))
                    .addToBackStack(null)
                    .commit();
        }
    }
}
