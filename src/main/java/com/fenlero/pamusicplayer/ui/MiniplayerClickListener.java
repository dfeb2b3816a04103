/*
 * Expands the bottom sheet whose view is the tapped view's parent; the view model hands out a new
 * instance on each request.
 */
package com.fenlero.pamusicplayer.ui;

import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

/**
 * Opens the now-playing sheet that holds the clicked mini player.
 */
final class MiniplayerClickListener implements View.OnClickListener {

  private MiniplayerClickListener() {}

  public static View.OnClickListener create() {
    return new MiniplayerClickListener();
  }

  @Override
  public void onClick(View view) {
    // from() throws IllegalArgumentException if that parent carries no BottomSheetBehavior.
    BottomSheetBehavior.from((View) view.getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);
  }
}
