/*
 * Logs a failed search's error through Timber under "Search failed"; one shared instance serves
 * every search subscription.
 */
package com.fenlero.pamusicplayer.ui.search;

import rx.functions.Action1;
import timber.log.Timber;

final class SearchErrorConsumer implements Action1<Throwable> {

    private final static SearchErrorConsumer instance = new SearchErrorConsumer();

    private SearchErrorConsumer() {
    }

    public static Action1<Throwable> getInstance() {
        return instance;
    }

    @Override
    public void call(Throwable error) {
        // The error is only logged; the section keeps whatever results it last showed.
        Timber.e(error, "Search failed");
    }
}
