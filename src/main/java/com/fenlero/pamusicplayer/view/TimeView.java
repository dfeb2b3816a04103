package com.fenlero.pamusicplayer.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.format.DateUtils;
import android.util.AttributeSet;

/**
 * A text view that shows a time span, such as a position or a duration in the song.
 */
public class TimeView extends AppCompatTextView {

    public TimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows a time given in milliseconds as minutes and seconds, e.g. 125000 as "02:05", with the
     * hours in front from one hour up.
     */
    public void setTime(int time) {
        // Integer division drops the leftover milliseconds, so 125999 still shows as 02:05.
        setText(DateUtils.formatElapsedTime(time / 1000));
    }
}
