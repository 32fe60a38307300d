/*
 * Shows an about screen with a title bar and two website links, each opened in an external viewer
 * through an ACTION_VIEW intent. onCreate applies the stored theme, inflates the view binding and
 * then wires the title bar and the links. The activity registers itself with MainApplication while
 * resumed and clears that registration on pause, so the application-wide current-activity slot
 * points here only while this screen is in the foreground.
 */
package com.evlavia.internetaccess.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.evlavia.internetaccess.MainApplication;
import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.databinding.ActivityAboutBinding;
import com.evlavia.internetaccess.helper.Helper;

public class About extends AppCompatActivity {

    FrameLayout toolbar;
    ImageView toolbar_back;
    TextView toolbar_title;
    Helper helper;
    private ActivityAboutBinding binding;

    /**
     * Toolbar views are looked up by id rather than through the binding. The click handler sits on
     * the whole toolbar container, so a tap anywhere on it, including on the back icon, closes the
     * screen.
     */
    private void init() {
        toolbar = findViewById(R.id.toolbar);
        toolbar_back = findViewById(R.id.toolbar_back);
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText("About");

        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        helper = new Helper(this);
        // Runs before the binding inflates the layout, so whatever theme it sets is already in
        // place when the views are created.
        helper.setTheme();

        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Pads the root view by the system bar insets so content is not drawn under the status or
        // navigation bar. Returning the insets unchanged lets child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        init();

        setupWebsiteLink();
    }

    private void setupWebsiteLink() {
        // Both links follow the same pattern and differ only in the address passed to the viewer.
        binding.websiteLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.studio.example"));
                startActivity(intent);
            }
        });

        binding.websiteLink2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://partner.example"));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        MainApplication.setCurrentActivity(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        MainApplication.setCurrentActivity(this);
    }
}
