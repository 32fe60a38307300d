/*
 * Shows the refund policy layout, padded for the system bars, and closes when its back button is
 * tapped.
 */
package com.evlavia.internetaccess.screens;

import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.utils.StatusBarUtils;

public class RefundPolicy extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        StatusBarUtils.apply(this);
        setContentView(R.layout.activity_refund_policy);
        // The root view gets the system bar insets as padding on all sides, because edge-to-edge
        // drawing would otherwise place content under the bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        findViewById(R.id.btn_back).setOnClickListener(this::onBackClicked);
    }

    /**
     * The back button just finishes this activity.
     */
    private void onBackClicked(View v) { finish(); }
}
