package com.fenlero.pamusicplayer.ui.nowplaying;

import com.fenlero.pamusicplayer.view.TimeView;

/**
 * Wraps hiding one TimeView so it can be posted or scheduled later.
 */
final class TimeViewUpdater implements Runnable {
  private final TimeView timeView;

  private TimeViewUpdater(TimeView timeView) {
    this.timeView = timeView;
  }

  public static Runnable create(TimeView timeView) {
    return new TimeViewUpdater(timeView);
  }

  @Override
  public void run() {
    NowPlayingFragment.hideTimeView(timeView);
  }
}
