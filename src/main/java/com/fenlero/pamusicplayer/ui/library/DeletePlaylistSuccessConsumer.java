/*
 * Success counterpart of the delete-error consumer. The factory captures the playlist, view, id
 * and name, and each emitted result is passed with them to deletePlaylistSuccess.
 */
package com.fenlero.pamusicplayer.ui.library;

import android.view.View;

import com.fenlero.pamusicplayer.model.PlaylistEntry;

import java.util.List;

final class DeletePlaylistSuccessConsumer implements rx.functions.Action1 {

  private final PlaylistViewModel viewModel;
  private final PlaylistEntry playlist;
  private final View view;
  private final String playlistId;
  private final String playlistName;

  private DeletePlaylistSuccessConsumer(PlaylistViewModel viewModel, PlaylistEntry playlist, View view,
                                        String playlistId,
                                        String playlistName) {
    this.viewModel = viewModel;
    this.playlist = playlist;
    this.view = view;
    this.playlistId = playlistId;
    this.playlistName = playlistName;
  }

  public static rx.functions.Action1 create(PlaylistViewModel viewModel, PlaylistEntry playlist, View view,
                        String playlistId, String playlistName) {
    return new DeletePlaylistSuccessConsumer(viewModel, playlist, view, playlistId, playlistName);
  }

  @Override
  public void call(Object result) {
    // The emitted value is cast to a raw List, so the source must emit a List or this throws
    // ClassCastException; the element type is not checked here.
    viewModel.deletePlaylistSuccess(playlist, view, playlistId, playlistName, (List) result);
  }
}
