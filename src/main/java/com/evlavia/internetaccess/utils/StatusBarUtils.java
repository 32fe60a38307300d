package com.evlavia.internetaccess.utils;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;

import androidx.core.view.WindowCompat;

/**
 * The S screens' status bar, set before their edge-to-edge content: transparent, with dark icons
 * on a light theme and light icons on a dark one. The screens call it under three names.
 */
public final class StatusBarUtils {
    private StatusBarUtils() {}

    public static void setupStatusBar(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        boolean night = (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
        WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView())
                .setAppearanceLightStatusBars(!night);
    }

    public static void apply(Activity activity) {
        setupStatusBar(activity);
    }

    public static void applyStatusBar(Activity activity) {
        setupStatusBar(activity);
    }
}
