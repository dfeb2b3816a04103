package com.fenlero.pamusicplayer.ui.library;

import android.databinding.BaseObservable;
import android.view.View;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.database.AppPreferences;
import com.fenlero.pamusicplayer.database.MusicStore;
import com.fenlero.pamusicplayer.model.Song;
import com.fenlero.pamusicplayer.player.PlayerController;
import com.fenlero.pamusicplayer.ui.BaseActivity;
import com.fenlero.pamusicplayer.ui.BaseFragment;

import java.util.List;

/**
 * View model of one song row: the song at an index of a song list.
 */
public class SongViewModel extends BaseObservable {

    // Set by the component's injectSongViewModel.
    MusicStore mMusicStore;
    AppPreferences mPrefStore;
    PlayerController mPlayerController;

    private List<Song> mSongList;
    private int mIndex;
    private Song mReference;

    public SongViewModel(BaseFragment fragment, List<Song> songs) {
        JockeyApplication.getComponent(fragment).injectSongViewModel(this);
        mSongList = songs;
    }

    public SongViewModel(BaseActivity activity, List<Song> songs) {
        JockeyApplication.getComponent(activity).injectSongViewModel(this);
        mSongList = songs;
    }

    public void setSong(List<Song> songList, int index) {
        mSongList = songList;
        mIndex = index;
        mReference = songList.get(index);
        notifyChange();
    }

    public String getTitle() {
        return mReference.getTitle();
    }

    /**
     * The artist and album, e.g. "Artist - Album".
     */
    public String getDetail() {
        return mReference.getArtistName() + " - " + mReference.getAlbumName();
    }

    public int getNowPlayingIndicatorVisibility() {
        return View.GONE;
    }

    public View.OnClickListener onClickMenu() {
        return null;
    }

    public View.OnClickListener onClickSong() {
        return null;
    }
}
