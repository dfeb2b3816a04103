/*
 * Adapts a click on a playlist row to PlaylistViewModel.onClickPlaylist(View), which opens that
 * playlist's songs. The view model's public onClickPlaylist() hands one out for binding.
 */
package com.fenlero.pamusicplayer.ui.library;

import android.view.View;

final class PlaylistClickListener implements View.OnClickListener {

    private final PlaylistViewModel viewModel;

    private PlaylistClickListener(PlaylistViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static View.OnClickListener create(PlaylistViewModel viewModel) {
        return new PlaylistClickListener(viewModel);
    }

    @Override
    public void onClick(View v) {
        viewModel.onClickPlaylist(v);
    }
}
