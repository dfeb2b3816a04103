/*
 * A shared, stateless Action1 that casts an error to Throwable and forwards it to the static
 * NowPlayingFragment.onListError.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

final class FragmentListErrorHandler implements rx.functions.Action1 {
  private static final FragmentListErrorHandler INSTANCE = new FragmentListErrorHandler();

  private FragmentListErrorHandler() {}

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    NowPlayingFragment.onListError((Throwable) error);
  }
}
