package com.fenlero.pamusicplayer.ui.library;

final class QueuePlaylistNextErrorConsumer implements f.c.b_2 {

    /**
     * Holds no state, so one shared instance serves every subscription.
     */
    private final static QueuePlaylistNextErrorConsumer instance = new QueuePlaylistNextErrorConsumer();

    private QueuePlaylistNextErrorConsumer() {
    }

    public static f.c.b_2 getInstance() {
        return instance;
    }

    @Override
    public void a(Object error) {
        PlaylistViewModel.queuePlaylistNextError((Throwable) error);
    }
}
