/*
 * Shows a static maintenance screen: it applies Helper's theme before inflating the layout and
 * pads the root for the system bars, with no other behaviour.
 */
package com.evlavia.internetaccess.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.helper.Helper;

public class Maintenance extends AppCompatActivity {

    Helper helper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new Helper(this);
        helper.setTheme();
        setContentView(R.layout.activity_maintenance);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), Maintenance::applySystemBarInsets);

    }

    /**
     * Pads the root by the system bar insets on every side and returns them unconsumed so that
     * child views still receive them.
     */
    private static WindowInsetsCompat applySystemBarInsets(View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Adjust the top padding for the status bar; adjust the bottom padding for the navigation bar
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }
}
