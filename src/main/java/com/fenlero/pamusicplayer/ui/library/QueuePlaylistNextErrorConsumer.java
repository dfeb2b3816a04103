/*
 * Shared, stateless error handler for queuing a playlist next. Every error goes to the static
 * PlaylistViewModel.queuePlaylistNextError, so one instance serves all subscriptions.
 */
package com.fenlero.pamusicplayer.ui.library;

final class QueuePlaylistNextErrorConsumer implements rx.functions.Action1 {

    private final static QueuePlaylistNextErrorConsumer instance = new QueuePlaylistNextErrorConsumer();

    private QueuePlaylistNextErrorConsumer() {
    }

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object error) {
        PlaylistViewModel.queuePlaylistNextError((Throwable) error);
    }
}
