/*
 * An untyped Rx callback that passes each emitted album list to the RuleViewModel it was created
 * for.
 */
package com.fenlero.pamusicplayer.ui.library.playlist.edit;

import java.util.List;

/**
 * The album partner of ArtistListConsumer: hands the list to RuleViewModel.onAlbumList.
 */
final class AlbumListConsumer implements rx.functions.Action1 {
    private final RuleViewModel viewModel;

    private AlbumListConsumer(RuleViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static rx.functions.Action1 create(RuleViewModel viewModel) {
        return new AlbumListConsumer(viewModel);
    }

    public void call(Object list) {
        // The cast is unchecked; a value that is not a List fails here with ClassCastException.
        this.viewModel.onAlbumList((List) list);
    }
}
