package com.fenlero.pamusicplayer.ui.library;

final class QueuePlaylistLastErrorConsumer implements f.c.b_2 {

    /**
     * Stateless shared instance; errors go to the queue-last handler, not the queue-next one.
     */
    private final static QueuePlaylistLastErrorConsumer instance = new QueuePlaylistLastErrorConsumer();

    private QueuePlaylistLastErrorConsumer() {
    }

    public static f.c.b_2 getInstance() {
        return instance;
    }

    @Override
    public void a(Object error) {
        PlaylistViewModel.queuePlaylistLastError((Throwable) error);
    }
}
