package com.evlavia.internetaccess;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.evlavia.internetaccess.utils.AdManager;
import com.evlavia.internetaccess.viewmodels.GlobalViewModel;
import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;

/**
 * The app's application class: it knows the screen in the foreground, which the screens report
 * as they come and go, and holds the view models shared by the S line's screens, its ad manager and
 * whether MMKV storage could start (utils.Storage falls back to preferences when it cannot).
 */
public class MainApplication extends Application {
    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private boolean mmkvInitialized;
    private AdManager adManager;

    public static void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            MMKV.initialize(this);
            mmkvInitialized = true;
        } catch (Throwable e) {
            // MMKV's native library is missing (as on the JVM): Storage uses preferences.
            mmkvInitialized = false;
        }
    }

    public boolean isMmkvInitialized() {
        return mmkvInitialized;
    }

    public <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        return new ViewModelProvider(viewModelStore, ViewModelProvider.AndroidViewModelFactory.getInstance(this))
                .get(modelClass);
    }

    public <T extends ViewModel> T getAppViewModel(Class<T> modelClass) {
        return getViewModel(modelClass);
    }

    public AdManager getAdManager() {
        if (adManager == null) adManager = new AdManager(this, getViewModel(GlobalViewModel.class));
        return adManager;
    }
}
