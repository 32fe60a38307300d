/*
 * Shows the refund policy page from the API domain in a WebView, choosing a black or white page
 * theme from the stored white mode setting. A loader animation stays in place until the page
 * reports at least 70 percent progress, and then the WebView is shown instead. Tapping either the
 * toolbar or its back icon closes the activity.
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
import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.helper.ApiBuilder;
import com.evlavia.internetaccess.helper.Helper;

public class RefundPolicy extends AppCompatActivity {
    LottieAnimationView loader;
    WebView webView;

    String Url = "";
    Helper helper;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new Helper(this);
        helper.setTheme();
        setContentView(R.layout.activity_refund_policy_d);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, windowInsets) -> {
            Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return windowInsets;
        });



        // When settings.white_mode_switch is true the page is requested with theme=black,
        // otherwise with theme=white; the URL is built before the WebView loads it.
        boolean theme = helper.getBoolean("settings.white_mode_switch");
        if (theme) {
            Url = "https://"+ApiBuilder.DOMAIN+"/refund/?theme=black";
        } else {
            Url = "https://"+ApiBuilder.DOMAIN+"/refund/?theme=white";
        }


        TextView toolbar_title = findViewById(R.id.toolbar_title);

        ImageView toolbar_back = findViewById(R.id.toolbar_back);
        FrameLayout toolbar = findViewById(R.id.toolbar);

        toolbar_title.setText("Refund Policy");

        toolbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        webView = findViewById(R.id.webView);

        loader = findViewById(R.id.loader);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing links
        // to another app.
        webView.setWebViewClient(new WebViewClient());

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress runs from 0 to 100, so the swap happens once the page is mostly loaded,
                // at 70 or 85 for example. Later updates repeat it with no further effect.
                if (newProgress >= 70) {
                    webView.setVisibility(View.VISIBLE);
                    loader.setVisibility(View.GONE);
                }
            }
        });

        webView.loadUrl(Url);

        webView.getSettings().setJavaScriptEnabled(true);
    }
}
