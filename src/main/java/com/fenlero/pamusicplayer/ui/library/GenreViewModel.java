/*
 * Backs a data-bound genre row. The constructor injects the store and controller, and setGenre
 * then fixes the row's genre and tells the binding to refresh. getName and both listener factories
 * read that genre, so setGenre must run before the binding asks for them; otherwise they meet a
 * null genre.
 */
package com.fenlero.pamusicplayer.ui.library;

import android.content.Context;
import android.databinding.BaseObservable;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.database.Genre;
import com.fenlero.pamusicplayer.database.MusicStore;
import com.fenlero.pamusicplayer.player.PlayerController;
import com.fenlero.pamusicplayer.ui.library.genre.GenreFragment;

/**
 * View model of one genre row: its name, a tap on the row and its menu button.
 */
public class GenreViewModel extends BaseObservable {

    // Set by the component's injectGenreViewModel.
    MusicStore mMusicStore;
    PlayerController mPlayerController;

    /**
     * Must be a FragmentActivity, because the row click casts it to one to reach the fragment
     * manager.
     */
    private final Context mContext;
    private Genre mGenre;

    public GenreViewModel(Context context) {
        JockeyApplication.getComponent(context).injectGenreViewModel(this);
        mContext = context;
    }

    public void setGenre(Genre genre) {
        mGenre = genre;
        notifyChange();
    }

    public String getName() {
        return mGenre.getGenreName();
    }

    public View.OnClickListener onClickGenre() {
        return new GenreClickListener();
    }

    public View.OnClickListener onClickMenu() {
        // The genre's songs are fetched when the binding asks for this listener, not when the menu
        // is tapped, so the menu acts on the song list as it was at binding time.
        return new SongGroupMenuListener(mPlayerController, mMusicStore.getSongs(mGenre));
    }

    private class GenreClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The genre screen takes the library's place; back returns to the library.
            ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction()
                    .replace(R.id.library_base_wrapper_container, GenreFragment.newInstance(mGenre))
                    .addToBackStack(null)
                    .commit();
        }
    }
}
