/*
 * Stand-in for the OpenConnect client's AuthFormHandler (com.velmeza.openconnect and its native
 * library are not served here): the credentials that answer the server's login form, and the
 * screen the form would be shown on.
 */
package com.velmeza.openconnect;

import android.content.Context;

public class AuthFormHandler {
    public static String username;
    public static String password;
    private Context context;

    public void attach(Context context) {
        this.context = context;
    }
}
