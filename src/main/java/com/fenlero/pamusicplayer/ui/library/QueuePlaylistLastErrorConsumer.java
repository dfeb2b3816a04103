/*
 * Shared, stateless error handler for queuing a playlist last. Every error goes to the static
 * PlaylistViewModel.queuePlaylistLastError, so one instance serves all subscriptions.
 */
package com.fenlero.pamusicplayer.ui.library;

final class QueuePlaylistLastErrorConsumer implements rx.functions.Action1 {

    private final static QueuePlaylistLastErrorConsumer instance = new QueuePlaylistLastErrorConsumer();

    private QueuePlaylistLastErrorConsumer() {
    }

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object error) {
        PlaylistViewModel.queuePlaylistLastError((Throwable) error);
    }
}
