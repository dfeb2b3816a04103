package com.fenlero.pamusicplayer.ui.library;

final class SongsLoadErrorConsumer implements f.c.b_2 {

    /**
     * Stateless, so one shared instance serves every fragment.
     */
    private final static SongsLoadErrorConsumer instance = new SongsLoadErrorConsumer();

    private SongsLoadErrorConsumer() {
    }

    public static f.c.b_2 getInstance() {
        return instance;
    }

    @Override
    public void a(Object error) {
        LibraryPageFragment.logLoadError((Throwable) error);
    }
}
