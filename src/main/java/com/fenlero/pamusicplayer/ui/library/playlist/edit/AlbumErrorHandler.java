package com.fenlero.pamusicplayer.ui.library.playlist.edit;

/**
 * Stateless singleton that hands album errors to the static handler on RuleViewModel.
 */
final class AlbumErrorHandler implements f.c.b_2 {
    private static final AlbumErrorHandler INSTANCE = new AlbumErrorHandler();

    private AlbumErrorHandler() {
    }

    public static f.c.b_2 getInstance() {
        return INSTANCE;
    }

    public void a(Object throwable) {
        // Throws ClassCastException if given anything other than a Throwable.
        RuleViewModel.onAlbumError((Throwable) throwable);
    }
}
