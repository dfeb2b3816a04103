/*
 * Adapts a failed playlist-delete stream to the view model. The factory captures the playlist,
 * view and name, and each error is handed with them to deletePlaylistError.
 */
package com.fenlero.pamusicplayer.ui.library;

import android.view.View;

import com.fenlero.pamusicplayer.model.PlaylistEntry;

final class DeletePlaylistErrorConsumer implements rx.functions.Action1 {

  private final PlaylistViewModel viewModel;
  private final PlaylistEntry playlist;
  private final View view;
  private final String playlistName;

  private DeletePlaylistErrorConsumer(PlaylistViewModel viewModel, PlaylistEntry playlist, View view,
                                      String playlistName) {
    this.viewModel = viewModel;
    this.playlist = playlist;
    this.view = view;
    this.playlistName = playlistName;
  }

  public static rx.functions.Action1 create(PlaylistViewModel viewModel, PlaylistEntry playlist, View view,
                        String playlistName) {
    return new DeletePlaylistErrorConsumer(viewModel, playlist, view, playlistName);
  }

  @Override
  public void call(Object error) {
    // The raw Action1 receives Object, so the cast assumes the stream delivers only Throwable
    // errors; anything else throws ClassCastException here.
    viewModel.deletePlaylistError(playlist, view, playlistName, (Throwable) error);
  }
}
