package com.fenlero.pamusicplayer.ui;

import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * Base of the app's fragments: a support fragment whose bindToLifecycle() ties rx streams to it.
 */
public class BaseFragment extends RxFragment {
}
