/*
 * Stand-in for Google Sign-In's client (play-services-auth is not served here): the intent that
 * would open the sign-in screen.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public final class GoogleSignInClient {
    public Intent getSignInIntent() {
        return new Intent(GoogleSignIn.ACTION_SIGN_IN);
    }
}
