/*
 * Applies a text colour to a TextView from a nullable integer that may be either a colour resource
 * id or a raw colour value.
 */
package com.galsaren.popupdialog.util;

import android.content.res.Resources;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class TextBinder {
    public static void bindTextColor(TextView textView, Integer colorRes) {
        // A null value keeps the view's current text colour.
        if (colorRes != null) {
            // The resource lookup is tried first, so an integer that matches a colour resource id
            // is resolved through the resources rather than applied as a raw colour.
            try {
                int color = ContextCompat.getColor(textView.getContext(), colorRes);
                textView.setTextColor(color);
            } catch (Resources.NotFoundException e) {
                // Not a color resource; use the value as a raw color
                textView.setTextColor(colorRes);
            }
        }
    }
}
