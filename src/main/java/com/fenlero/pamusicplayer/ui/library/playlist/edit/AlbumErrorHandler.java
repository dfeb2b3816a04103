/*
 * Forwards each error passed to call on to the static RuleViewModel.onAlbumError, using one shared
 * instance; a non-Throwable argument fails the cast.
 */
package com.fenlero.pamusicplayer.ui.library.playlist.edit;

final class AlbumErrorHandler implements rx.functions.Action1 {
    private static final AlbumErrorHandler INSTANCE = new AlbumErrorHandler();

    private AlbumErrorHandler() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    public void call(Object throwable) {
        RuleViewModel.onAlbumError((Throwable) throwable);
    }
}
