package com.fenlero.pamusicplayer.ui.nowplaying;

import android.view.View;

/**
 * Routes the toolbar menu button click to the fragment, passing the clicked view along.
 */
final class FragmentMenuClickListener implements View.OnClickListener {
  private final NowPlayingFragment fragment;

  /**
   * Private, so instances come only from create, which returns a plain View.OnClickListener.
   */
  private FragmentMenuClickListener(NowPlayingFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(NowPlayingFragment fragment) {
    return new FragmentMenuClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.showMenu(view);
  }
}
