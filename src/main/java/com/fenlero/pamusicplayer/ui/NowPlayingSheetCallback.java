/*
 * Forwards each sheet event unchanged to the view model, which turns it into the mini player's
 * alpha and visibility; the callback holds no state of its own beyond that view model.
 */
package com.fenlero.pamusicplayer.ui;

import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

/**
 * Hands the now-playing sheet's slides and state changes to the library view model.
 */
final class NowPlayingSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
  private final BaseLibraryActivityViewModel viewModel;

  private NowPlayingSheetCallback(BaseLibraryActivityViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static BottomSheetBehavior.BottomSheetCallback create(BaseLibraryActivityViewModel viewModel) {
    return new NowPlayingSheetCallback(viewModel);
  }

  @Override
  public void onStateChanged(View bottomSheet, int newState) {
    viewModel.onSheetStateChanged(newState);
  }

  @Override
  public void onSlide(View bottomSheet, float slideOffset) {
    // The offset runs from 0 when collapsed to 1 when expanded, so 0.25 gives the mini player an
    // alpha of 0.75.
    viewModel.onSheetSlide(slideOffset);
  }
}
