/*
 * Shows the privacy policy web page from ApiBuilder.DOMAIN inside a WebView, with a loading
 * animation until the page is mostly loaded. onCreate applies the theme and pads the root view for
 * the system bars. It then builds the page address, picking a theme query parameter from the
 * stored settings.white_mode_switch flag, before init loads it. MainApplication holds this
 * activity as the current one between resume and pause.
 */
package com.evlavia.internetaccess.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.evlavia.internetaccess.MainApplication;
import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.helper.ApiBuilder;
import com.evlavia.internetaccess.helper.Helper;

public class PrivacyPolicy extends AppCompatActivity {


    WebView webView;
    /**
     * Starts empty and is set in onCreate before init reads it, so init must run after the address
     * is built.
     */
    String Url = "";
    FrameLayout toolbar;
    ImageView toolbar_back;
    TextView toolbar_title;
    LottieAnimationView loader;
    Helper helper;

    private static WindowInsetsCompat applySystemBarPadding(View view, WindowInsetsCompat windowInsets) {
        Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return windowInsets;
    }

    private void init() {
        webView = findViewById(R.id.webView);
        loader = findViewById(R.id.loader);
        toolbar = findViewById(R.id.toolbar);
        toolbar_back = findViewById(R.id.toolbar_back);
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText("Privacy Policy");
        toolbar.setOnClickListener(v -> finish());

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress runs from 0 to 100. From 70 on, the page is shown and the loader
                // hidden, so the page appears before it has fully loaded, and later progress calls
                // repeat the same settings.
                if (newProgress >= 70) {
                    webView.setVisibility(View.VISIBLE);
                    loader.setVisibility(View.GONE);
                }
            }
        });
        webView.loadUrl(Url);
        webView.getSettings().setJavaScriptEnabled(true);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new Helper(this);
        helper.setTheme();
        setContentView(R.layout.activity_privacy_policy_d);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main),
                (v, windowInsets) -> applySystemBarPadding(v, windowInsets));
        // When the flag is true the address asks for theme=black, otherwise for theme=white. Both
        // use HTTPS on ApiBuilder.DOMAIN.
        if (helper.getBoolean("settings.white_mode_switch")) {
            Url = "https://" + ApiBuilder.DOMAIN + "/privacy-policy/?theme=black";
        } else {
            Url = "https://" + ApiBuilder.DOMAIN + "/privacy-policy/?theme=white";
        }
        init();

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
