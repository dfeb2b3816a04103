package com.fenlero.pamusicplayer.ui.library.playlist;

import com.fenlero.pamusicplayer.model.Song;
import com.fenlero.pamusicplayer.ui.BaseFragment;
import com.fenlero.pamusicplayer.ui.library.SongViewModel;

import java.util.List;

/**
 * View model of one song row of a playlist, shown with a drag handle.
 */
public class PlaylistSongViewModel extends SongViewModel {

    /**
     * Adds nothing to SongViewModel. Each row gets one, built with the playlist's shared song
     * list.
     */
    public PlaylistSongViewModel(BaseFragment fragment, List<Song> songs) {
        super(fragment, songs);
    }
}
