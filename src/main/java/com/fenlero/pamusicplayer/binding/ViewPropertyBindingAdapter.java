package com.fenlero.pamusicplayer.binding;

import android.content.res.ColorStateList;
import android.databinding.adapters.ListenerUtil;
import android.graphics.Bitmap;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.view.ViewCompat;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Static binding adapters for sizes, margins, the bottom sheet, text watchers, tint, animation
 * and artwork.
 */
public class ViewPropertyBindingAdapter {

    /**
     * Height is in pixels. The view must already have layout params, as it does once inflated into
     * a parent. setLayoutParams is what requests a new layout; changing the field alone would not.
     */
    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * The parent's params must be MarginLayoutParams, or the cast throws ClassCastException. The
     * same holds for setMarginBottom.
     */
    public static void setMarginTop(View view, int marginTop) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = marginTop;
        view.setLayoutParams(params);
    }

    public static void setMarginBottom(View view, int marginBottom) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.bottomMargin = marginBottom;
        view.setLayoutParams(params);
    }

    /**
     * The view must be a bottom sheet: a child of a CoordinatorLayout with a BottomSheetBehavior.
     */
    public static void setPeekHeight(View view, int peekHeight) {
        BottomSheetBehavior.from(view).setPeekHeight(peekHeight);
    }

    /**
     * Sets rather than adds: a later call replaces the earlier callback.
     */
    public static void addBottomSheetCallback(View view, BottomSheetBehavior.BottomSheetCallback callback) {
        BottomSheetBehavior.from(view).setBottomSheetCallback(callback);
    }

    /**
     * Replaces the watcher that this adapter set before, if any; null only removes it.
     */
    public static void setTextWatcher(EditText editText, TextWatcher watcher) {
        // trackListener stores the new watcher under the textWatcher id and returns the one stored
        // before. This keeps rebinding from stacking watchers on the field.
        TextWatcher oldWatcher = ListenerUtil.trackListener(editText, watcher,
                com.android.databinding.library.baseAdapters.R.id.textWatcher);
        if (oldWatcher != null) {
            editText.removeTextChangedListener(oldWatcher);
        }
        if (watcher != null) {
            editText.addTextChangedListener(watcher);
        }
    }

    /**
     * color is an ARGB value, not a color resource id.
     */
    public static void setTint(View view, int color) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color));
    }

    /**
     * Starts the animation on the view at once; null stops the one running.
     */
    public static void setAnimation(View view, Animation animation) {
        if (animation == null) {
            view.clearAnimation();
        } else {
            view.startAnimation(animation);
        }
    }

    public static void setArtwork(ImageView imageView, Bitmap artwork) {
        // A null bitmap clears the image.
        imageView.setImageBitmap(artwork);
    }
}
