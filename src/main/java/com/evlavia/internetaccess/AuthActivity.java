/*
 * Screen that shows the auth layout and applies the saved interface language when it is created.
 * It opens the shared preferences store once, keeps it in PreferenceHolder for reuse, and passes
 * the stored language code to the base activity's setLanguage.
 */
package com.evlavia.internetaccess;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.evlavia.internetaccess.base.LocalizedActivity;
import com.evlavia.internetaccess.utils.PreferenceHolder;

import kotlin.jvm.internal.Intrinsics;

public final class AuthActivity extends LocalizedActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_auth);
        // The preferences handle is created only once; later activities reuse the same instance
        // held in PreferenceHolder. Mode 0 is Context.MODE_PRIVATE.
        if (PreferenceHolder.preferences == null) {
            PreferenceHolder.preferences = getSharedPreferences("com.evlavia.internetaccess", 0);
        }
        SharedPreferences sharedPreferences = PreferenceHolder.preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        // "en" is the default when no language has been saved; the null check below repeats that
        // fallback in case getString still returns null.
        String string = sharedPreferences.getString("language", "en");
        if (string == null) {
            string = "en";
        }
        // This runs after setContentView, so the layout has already been inflated when the
        // language is applied.
        setLanguage(string);
    }
}
