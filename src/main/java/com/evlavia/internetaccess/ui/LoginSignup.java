/*
 * Only shows the login/signup layout; it applies no Helper theme, no inset padding and no
 * listeners.
 */
package com.evlavia.internetaccess.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evlavia.internetaccess.R;

public class LoginSignup extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_signup);

    }
}
