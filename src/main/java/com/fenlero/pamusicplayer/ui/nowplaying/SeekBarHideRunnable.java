/*
 * A Runnable that calls the bound view model's handleSeekBarHeadAnimatedOut when run, so that call
 * can be passed wherever a Runnable is accepted.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

final class SeekBarHideRunnable implements Runnable {
  private final NowPlayingControllerViewModel viewModel;

  private SeekBarHideRunnable(NowPlayingControllerViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static Runnable create(NowPlayingControllerViewModel viewModel) {
    return new SeekBarHideRunnable(viewModel);
  }

  @Override
  public void run() {
    viewModel.handleSeekBarHeadAnimatedOut();
  }
}
