package com.fenlero.pamusicplayer.ui.library;

import java.util.List;

final class SongsLoadedConsumer implements f.c.b_2 {

    private final LibraryPageFragment fragment;

    private SongsLoadedConsumer(LibraryPageFragment fragment) {
        this.fragment = fragment;
    }

    public static f.c.b_2 create(LibraryPageFragment fragment) {
        return new SongsLoadedConsumer(fragment);
    }

    @Override
    public void a(Object songs) {
        // A non-List result throws ClassCastException before setSongs runs.
        fragment.setSongs((List) songs);
    }
}
