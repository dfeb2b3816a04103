/*
 * Logs a failure to load a playlist for playing by passing it to PlaylistViewModel's static
 * playPlaylistError.
 */
package com.fenlero.pamusicplayer.ui.library;

/**
 * The error partner of PlaylistQueueReplaceConsumer.
 */
final class PlaylistQueueReplaceErrorConsumer implements rx.functions.Action1 {

    /**
     * It holds no state, so one shared instance serves every subscription.
     */
    private final static PlaylistQueueReplaceErrorConsumer instance = new PlaylistQueueReplaceErrorConsumer();

    private PlaylistQueueReplaceErrorConsumer() {
    }

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object error) {
        PlaylistViewModel.playPlaylistError((Throwable) error);
    }
}
