package com.evlavia.internetaccess;

import android.app.Activity;
import android.app.Application;

import java.lang.ref.WeakReference;

/**
 * The app's application class: it knows the screen in the foreground, which the screens report
 * as they come and go.
 */
public class MainApplication extends Application {
    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);

    public static void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }
}
