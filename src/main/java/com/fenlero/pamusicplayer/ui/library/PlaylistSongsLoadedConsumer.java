/*
 * Hands songs loaded from the database to PlaylistDetailFragment.onSongsLoaded, casting the raw
 * value to a List.
 */
package com.fenlero.pamusicplayer.ui.library;

import java.util.List;

final class PlaylistSongsLoadedConsumer implements rx.functions.Action1 {

    private final PlaylistDetailFragment fragment;

    private PlaylistSongsLoadedConsumer(PlaylistDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(PlaylistDetailFragment fragment) {
        return new PlaylistSongsLoadedConsumer(fragment);
    }

    @Override
    public void call(Object songs) {
        fragment.onSongsLoaded((List) songs);
    }
}
