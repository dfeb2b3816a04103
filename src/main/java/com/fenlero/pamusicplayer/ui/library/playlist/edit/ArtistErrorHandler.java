package com.fenlero.pamusicplayer.ui.library.playlist.edit;

/**
 * Stateless, so one shared instance serves every caller; errors go to the static handler on
 * RuleViewModel.
 */
final class ArtistErrorHandler implements f.c.b_2 {
    private static final ArtistErrorHandler INSTANCE = new ArtistErrorHandler();

    private ArtistErrorHandler() {
    }

    public static f.c.b_2 getInstance() {
        return INSTANCE;
    }

    public void a(Object throwable) {
        // The cast assumes the callback is only ever given a Throwable; any other object throws
        // ClassCastException.
        RuleViewModel.onArtistError((Throwable) throwable);
    }
}
