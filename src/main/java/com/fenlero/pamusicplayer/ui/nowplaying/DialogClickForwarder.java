/*
 * Adapts a DialogClickHandler to Android's DialogInterface.OnClickListener. It passes the dialog
 * and the clicked button's index through unchanged to onDialogButtonClick.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

import android.content.DialogInterface;

final class DialogClickForwarder implements DialogInterface.OnClickListener {
  private final DialogClickHandler handler;

  private DialogClickForwarder(DialogClickHandler handler) {
    this.handler = handler;
  }

  /**
   * The return type exposes only the listener interface, not this class.
   */
  public static DialogInterface.OnClickListener create(DialogClickHandler handler) {
    return new DialogClickForwarder(handler);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    handler.onDialogButtonClick(dialog, which);
  }
}
