/*
 * Stand-in for Google Sign-In (play-services-auth is not served here; sign-in is an outside
 * service). The sign-in screen is never shown for real: its result holds an account only when a
 * test has set one with setAccountForTest, and is cancelled otherwise.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    private static GoogleSignInAccount testAccount;

    private GoogleSignIn() {}

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    /** The account the sign-in screen gave back in data: only one a test has set, else null (cancelled). */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        return Task.forResult(data == null ? null : testAccount);
    }

    /** For tests only: the account the next sign-in gives back (null: cancelled). */
    public static void setAccountForTest(GoogleSignInAccount account) {
        testAccount = account;
    }
}
