/*
 * A PopupMenu item-click listener bound to one fragment. It passes each clicked item to the static
 * NowPlayingFragment.handleMenuItemClick and returns that method's boolean unchanged.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

final class FragmentMenuItemListener implements PopupMenu.OnMenuItemClickListener {
  private final NowPlayingFragment fragment;

  private FragmentMenuItemListener(NowPlayingFragment fragment) {
    this.fragment = fragment;
  }

  public static PopupMenu.OnMenuItemClickListener create(NowPlayingFragment fragment) {
    return new FragmentMenuItemListener(fragment);
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    // Under PopupMenu's contract, returning true marks the click as consumed.
    return NowPlayingFragment.handleMenuItemClick(fragment, item);
  }
}
