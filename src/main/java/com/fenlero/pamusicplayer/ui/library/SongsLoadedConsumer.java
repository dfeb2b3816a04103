/*
 * Delivers each song list the repository emits to the captured LibraryPageFragment's setSongs,
 * which stores it and builds or refreshes the list adapter.
 */
package com.fenlero.pamusicplayer.ui.library;

import java.util.List;

final class SongsLoadedConsumer implements rx.functions.Action1 {

    private final LibraryPageFragment fragment;

    private SongsLoadedConsumer(LibraryPageFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(LibraryPageFragment fragment) {
        return new SongsLoadedConsumer(fragment);
    }

    @Override
    public void call(Object songs) {
        fragment.setSongs((List) songs);
    }
}
