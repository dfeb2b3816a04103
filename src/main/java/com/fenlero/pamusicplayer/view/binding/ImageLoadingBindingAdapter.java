package com.fenlero.pamusicplayer.view.binding;

import android.widget.ImageView;

import com.bumptech.glide.GenericRequestBuilder;

/**
 * Loads a prepared Glide request into an image view.
 */
public class ImageLoadingBindingAdapter {

    public static void setImage(ImageView imageView, GenericRequestBuilder request) {
        // A null request (no view model yet) leaves the view as it is.
        if (request != null) {
            // Starting a new request into the view replaces any load Glide still has running for
            // it.
            request.into(imageView);
        }
    }
}
