/*
 * Stand-in for the FlagKit library (com.murgupluoglu.flagkit, not served here), which bundles a
 * flag drawable per country code. Here the flags are the app's own placeholder art: getDrawable
 * gives the app's drawable flag_<code> (lower case), or null when it has none.
 */
package com.murgupluoglu.flagkit;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.Locale;

public final class FlagKit {
    public static final FlagKit INSTANCE = new FlagKit();

    private FlagKit() {
    }

    public Drawable getDrawable(Context context, String countryCode) {
        if (countryCode == null || countryCode.isEmpty()) return null;
        int id = context.getResources().getIdentifier("flag_" + countryCode.toLowerCase(Locale.ROOT), "drawable",
                context.getPackageName());
        return id == 0 ? null : context.getDrawable(id);
    }
}
