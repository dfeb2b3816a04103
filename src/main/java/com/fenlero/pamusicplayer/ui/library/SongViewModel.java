/*
 * Backs one song row: it keeps the song list and an index, shows that song's title and detail, and
 * shows a now-playing indicator fed by the player's now-playing stream. It can be built for a
 * fragment or an activity; only the fragment form ties the stream to a lifecycle. setSong must run
 * before the getters and clicks, since they read mReference and mIndex. Taps play the list from
 * this row, and the menu queues the song, adds it to a playlist or adds it to favourites. Results
 * come back through consumer classes that call the package and static methods here.
 */
package com.fenlero.pamusicplayer.ui.library;

import android.content.Context;
import android.databinding.BaseObservable;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.fenlero.pamusicplayer.BR;
import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.data.database.AppDatabase;
import com.fenlero.pamusicplayer.database.AppPreferences;
import com.fenlero.pamusicplayer.database.MusicStore;
import com.fenlero.pamusicplayer.model.Playlist;
import com.fenlero.pamusicplayer.model.Song;
import com.fenlero.pamusicplayer.model.SongList;
import com.fenlero.pamusicplayer.player.PlayerController;
import com.fenlero.pamusicplayer.ui.BaseActivity;
import com.fenlero.pamusicplayer.ui.BaseFragment;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import com.trello.rxlifecycle.android.FragmentEvent;

import rx.Observable;
import rx.Subscription;
import timber.log.Timber;

/**
 * View model of one song row: the song at an index of a song list.
 */
public class SongViewModel extends BaseObservable {

    // Set by the component's injectSongViewModel.
    MusicStore mMusicStore;
    AppPreferences mPrefStore;
    PlayerController mPlayerController;
    AppDatabase mPlaylistStore;

    private final Context mContext;
    /**
     * Null when built for an activity. The now-playing subscription is then unbound and lasts
     * until setSong replaces it.
     */
    private BaseFragment mFragment;
    /**
     * The whole list, kept for playing from this row and for shuffleAll; mIndex is this row's
     * position in it.
     */
    private List<Song> mSongList;
    private int mIndex;
    /**
     * The song at mIndex, cached by setSong for the getters and menu actions.
     */
    private Song mReference;
    private boolean mIsPlaying;
    /**
     * Kept so that the next setSong can end the previous song's subscription.
     */
    private Subscription mNowPlayingSubscription;

    public SongViewModel(BaseFragment fragment, List<Song> songs) {
        JockeyApplication.getComponent(fragment).injectSongViewModel(this);
        mContext = fragment.getContext();
        mFragment = fragment;
        mSongList = songs;
    }

    public SongViewModel(BaseActivity activity, List<Song> songs) {
        JockeyApplication.getComponent(activity).injectSongViewModel(this);
        mContext = activity;
        mSongList = songs;
    }

    /**
     * Shows the song at the index and follows whether it is the one playing. A row that is bound
     * again drops its previous song's subscription; a fragment's rows stop following when its view
     * is destroyed.
     */
    public void setSong(List<Song> songList, int index) {
        mSongList = songList;
        mIndex = index;
        // get throws IndexOutOfBoundsException for an index outside the list, before the old
        // subscription is touched.
        mReference = songList.get(index);
        if (mNowPlayingSubscription != null) {
            mNowPlayingSubscription.unsubscribe();
        }
        Observable<Song> nowPlaying = mPlayerController.getNowPlaying();
        if (mFragment != null) {
            nowPlaying = nowPlaying.compose(
                    mFragment.<Song>bindUntilEvent(FragmentEvent.DESTROY_VIEW));
        }
        mNowPlayingSubscription = nowPlaying
                .map(SongPlayingMapper.create(this))
                .subscribe(SetSongSuccessConsumer.create(this), SetSongErrorConsumer.getInstance());
        // notifyChange refreshes the title, detail and indicator together for the new song.
        notifyChange();
    }

    boolean isPlaying(Song nowPlaying) {
        // Compares with equals, so what counts as the same song is decided by Song.equals.
        return mReference.equals(nowPlaying);
    }

    void onSetSongResult(Boolean playing) {
        mIsPlaying = playing;
        notifyPropertyChanged(BR.nowPlayingIndicatorVisibility);
    }

    /**
     * Static, like the other log methods, so stateless shared error consumers can call them
     * without a view model.
     */
    static void logSongError(Throwable error) {
        Timber.e(error, "Failed to update the now playing indicator");
    }

    static void logSetSongError(Throwable error) {
        Timber.e(error, "Failed to set the song");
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
        return mIsPlaying ? View.VISIBLE : View.GONE;
    }

    public View.OnClickListener onClickMenu() {
        return SongMenuClickListener.create(this);
    }

    public View.OnClickListener onClickSong() {
        return SongClickListener.create(this);
    }

    /**
     * Plays the list from this song.
     */
    void onClickSong(View v) {
        // Hands the player the whole list with this row's index as the starting point.
        mPlayerController.setQueue(mSongList, mIndex);
    }

    /**
     * Plays the whole list in shuffled order, from a random song; the shuffle-all row above the
     * songs calls it.
     */
    public void shuffleAll() {
        // Shuffle is switched on before the queue is set. nextInt(size) gives 0 to size minus 1,
        // so with 5 songs the start is one of 0 to 4. An empty list makes nextInt throw
        // IllegalArgumentException.
        mPlayerController.setShuffle(true);
        mPlayerController.setQueue(mSongList, new Random().nextInt(mSongList.size()));
    }

    void onClickMenu(View v) {
        PopupMenu menu = new PopupMenu(mContext, v);
        menu.inflate(R.menu.instance_song);
        menu.setOnMenuItemClickListener(SongMenuItemListener.create(this));
        menu.show();
    }

    boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_queue_next:
                // Wraps the one song in an immutable single-item list, the form the queue methods
                // take.
                mPlayerController.queueNext(Collections.singletonList(mReference));
                return true;
            case R.id.menu_item_queue_last:
                mPlayerController.appendQueue(Collections.singletonList(mReference));
                return true;
            case R.id.menu_item_add_to_playlist:
                // Errors go through SongActionErrorConsumer to logActionError.
                AppendPlaylistDialog.show(mContext, mPlaylistStore, mReference,
                        SongActionResultConsumer.create(this), SongActionErrorConsumer.getInstance());
                return true;
            case R.id.menu_item_favorite:
                // Not tied to the fragment's lifecycle.
                mMusicStore.addFavorite(mReference)
                        .subscribe(SongFavoriteResultConsumer.create(this),
                                SongFavoriteErrorConsumer.getInstance());
                return true;
        }
        return false;
    }

    /**
     * Confirms that the song went into the playlist.
     */
    void onActionResult(Playlist playlist) {
        Toast.makeText(mContext, mContext.getString(R.string.song_added_to, playlist.getName()),
                Toast.LENGTH_SHORT).show();
    }

    void onFavoriteResult(SongList favorites) {
        // Uses the same message as a playlist add, naming the favourites list.
        Toast.makeText(mContext, mContext.getString(R.string.song_added_to, favorites.getName()),
                Toast.LENGTH_SHORT).show();
    }

    static void logActionError(Throwable error) {
        Timber.e(error, "Failed to add the song to a playlist");
    }

    static void logFavoriteError(Throwable error) {
        Timber.e(error, "Failed to add the song to the favorites");
    }
}
