package com.fenlero.pamusicplayer.ui.nowplaying;

import com.fenlero.pamusicplayer.model.Song;
import com.fenlero.pamusicplayer.ui.BaseFragment;
import com.fenlero.pamusicplayer.ui.library.SongViewModel;

import java.util.List;

/**
 * View model of one song row of the play queue.
 */
public class QueueSongViewModel extends SongViewModel {

    public QueueSongViewModel(BaseFragment fragment, List<Song> songs) {
        super(fragment, songs);
    }
}
