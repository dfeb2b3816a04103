/*
 * Hands each error given to call to the static RuleViewModel.onArtistError through one shared
 * instance; an argument that is not a Throwable fails the cast.
 */
package com.fenlero.pamusicplayer.ui.library.playlist.edit;

final class ArtistErrorHandler implements rx.functions.Action1 {
    private static final ArtistErrorHandler INSTANCE = new ArtistErrorHandler();

    private ArtistErrorHandler() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    public void call(Object throwable) {
        RuleViewModel.onArtistError((Throwable) throwable);
    }
}
