/*
 * Forwards each playlist list emitted by the store to its PlaylistsFragment's onPlaylistsLoaded.
 */
package com.fenlero.pamusicplayer.ui.library.playlist;

import java.util.List;

final class PlaylistsLoadedConsumer implements rx.functions.Action1 {

    private final PlaylistsFragment fragment;

    private PlaylistsLoadedConsumer(PlaylistsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(PlaylistsFragment fragment) {
        return new PlaylistsLoadedConsumer(fragment);
    }

    @Override
    public void call(Object playlists) {
        // The raw Action1 delivers an Object, which is cast unchecked to List.
        fragment.onPlaylistsLoaded((List) playlists);
    }
}
