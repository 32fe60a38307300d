/*
 * Static terms screen. It draws edge to edge and pads its root by the system bar insets, and its
 * back button finishes the activity.
 */
package com.evlavia.internetaccess.screens;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.utils.StatusBarUtils;

public class TermsAndConditions extends AppCompatActivity {

    private void onBackClick(View v) { finish(); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        StatusBarUtils.applyStatusBar(this);
        setContentView(R.layout.activity_terms_and_conditions);
        // Without this padding, the edge-to-edge layout would draw content under the status and
        // navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        ImageView backBtn = findViewById(R.id.btn_back);
        // Finishing the activity returns to the screen that opened it.
        backBtn.setOnClickListener(this::onBackClick);
    }
}
