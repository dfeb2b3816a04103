/*
 * Relays a seek bar's progress changes and its touch start and stop to the now-playing controller
 * view model, with one new listener per create call.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

import android.widget.SeekBar;

/**
 * Routes the scrubber's drag events to the view model.
 */
final class SeekListener implements SeekBar.OnSeekBarChangeListener {
  private final NowPlayingControllerViewModel viewModel;

  private SeekListener(NowPlayingControllerViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static SeekBar.OnSeekBarChangeListener create(NowPlayingControllerViewModel viewModel) {
    return new SeekListener(viewModel);
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // fromUser is not passed on, so progress set from code reaches the view model just as a drag
    // does.
    viewModel.handleSeekProgressChanged(seekBar, progress);
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
    viewModel.handleSeekStart();
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
    viewModel.handleSeekStop(seekBar);
  }
}
