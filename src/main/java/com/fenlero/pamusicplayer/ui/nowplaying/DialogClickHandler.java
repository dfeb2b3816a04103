package com.fenlero.pamusicplayer.ui.nowplaying;

import android.content.DialogInterface;

/**
 * Takes the button clicks of a dialog, forwarded by {@link DialogClickForwarder}.
 */
interface DialogClickHandler {

    /**
     * Takes the same dialog and button arguments a DialogInterface click reports.
     */
    void onDialogButtonClick(DialogInterface dialog, int which);
}
