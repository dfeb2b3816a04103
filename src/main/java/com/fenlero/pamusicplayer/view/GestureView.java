package com.fenlero.pamusicplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The frame laid over the now-playing artwork that takes the touch gestures on it: a tap, and a
 * fling to the left or to the right.
 */
public class GestureView extends FrameLayout {

    private final GestureDetector mDetector;
    private OnGestureListener mListener;

    public GestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDetector = new GestureDetector(context, new DetectorListener());
    }

    public void setGestureListener(OnGestureListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first. Only an event it does not consume falls through to
        // the frame's own handling.
        return mDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /**
     * What the gestures on the view do.
     */
    public interface OnGestureListener {

        void onTap();

        void onFlingLeft();

        void onFlingRight();
    }

    private class DetectorListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Claims the touch, so the taps and flings that follow come here.
            return mListener != null;
        }

        /**
         * This fires only once the detector is sure no double tap follows, so onTap comes a short
         * delay after the finger lifts.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            mListener.onTap();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // A fling counts only when it is more across than up or down.
            if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                return false;
            }
            // A negative x velocity means the finger moved toward the left edge. A fling at
            // exactly 45 degrees counts as vertical and is left unhandled above.
            if (velocityX < 0) {
                mListener.onFlingLeft();
            } else {
                mListener.onFlingRight();
            }
            return true;
        }
    }
}
