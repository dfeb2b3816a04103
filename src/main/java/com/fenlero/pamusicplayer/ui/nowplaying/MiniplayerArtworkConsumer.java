package com.fenlero.pamusicplayer.ui.nowplaying;

/**
 * Forwards each emitted artwork to the mini player; null means the song has none.
 */
final class MiniplayerArtworkConsumer implements rx.functions.Action1 {
  private final MiniplayerViewModel viewModel;

  private MiniplayerArtworkConsumer(MiniplayerViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static rx.functions.Action1 create(MiniplayerViewModel viewModel) {
    return new MiniplayerArtworkConsumer(viewModel);
  }

  @Override
  public void call(Object value) {
    // Null passes the cast and reaches setArtwork. Anything other than a Bitmap throws
    // ClassCastException.
    viewModel.setArtwork((android.graphics.Bitmap) value);
  }
}
