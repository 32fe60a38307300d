/*
 * Sets an ImageView's image from a resource id and leaves the view unchanged when the id is null.
 */
package com.galsaren.popupdialog.util;

import android.widget.ImageView;

public class ImageBinder {
    public static void bindImage(ImageView imageView, Integer imageRes) {
        if (imageRes != null) {
            imageView.setImageResource(imageRes);
        }
    }
}
