package com.fenlero.pamusicplayer.ui.library.playlist.edit;

import java.util.List;

/**
 * Binds one RuleViewModel so its list callback can be passed where an rx.functions.Action1 is expected.
 */
final class ArtistListConsumer implements rx.functions.Action1 {
    private final RuleViewModel viewModel;

    private ArtistListConsumer(RuleViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static rx.functions.Action1 create(RuleViewModel viewModel) {
        return new ArtistListConsumer(viewModel);
    }

    /**
     * The list is forwarded to onArtistList; the raw List cast skips any
     * element type check.
     */
    public void call(Object list) {
        this.viewModel.onArtistList((List) list);
    }
}
