package com.fenlero.pamusicplayer.ui.nowplaying;

/**
 * Forwards each emitted artwork to the view model; null means the song has none.
 */
final class ArtworkConsumer implements rx.functions.Action1 {
  private final NowPlayingArtworkViewModel viewModel;

  private ArtworkConsumer(NowPlayingArtworkViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static rx.functions.Action1 create(NowPlayingArtworkViewModel viewModel) {
    return new ArtworkConsumer(viewModel);
  }

  @Override
  public void call(Object value) {
    // Null passes the cast and reaches setArtwork. Anything other than a Bitmap throws
    // ClassCastException.
    viewModel.setArtwork((android.graphics.Bitmap) value);
  }
}
