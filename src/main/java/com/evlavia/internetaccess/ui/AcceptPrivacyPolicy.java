/*
 * Shows the privacy policy in a WebView and routes the user onward once they answer. The page
 * address is built from ApiBuilder.DOMAIN with a theme query taken from a stored setting, and a
 * Lottie loader stays visible until the page reports enough progress. Accepting stores the
 * first_launch flag and opens the Dashboard only when notification and VPN permissions are both
 * already held; otherwise it opens the Permission screen. Declining just closes. Both accept paths
 * finish this activity, so pressing back does not return to it.
 */
package com.evlavia.internetaccess.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.helper.ApiBuilder;
import com.evlavia.internetaccess.helper.Helper;
import com.evlavia.internetaccess.helper.PermissionHandler;

public class AcceptPrivacyPolicy extends AppCompatActivity {
    Helper helper;
    /**
     * Empty until onCreate fills it with the full policy address, just before loadUrl uses it.
     */
    String Url = "";
    WebView webView;
    LottieAnimationView loader;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        helper = new Helper(this);
        helper.setTheme();
        setContentView(R.layout.activity_accept_privacy_policy);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // The stored flag picks the theme query: when it is true the page is requested with
        // theme=black, otherwise with theme=white.
        if (helper.getBoolean("settings.white_mode_switch")) {
            Url = "https://" + ApiBuilder.DOMAIN + "/privacy-policy/?theme=black";
        } else {
            Url = "https://" + ApiBuilder.DOMAIN + "/privacy-policy/?theme=white";
        }

        webView = findViewById(R.id.webView);
        loader = findViewById(R.id.loader);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Swap the loader for the page once it is mostly loaded
                if (newProgress >= 70) {
                    // Can run several times as progress climbs; reports at 80 and then at 100 both
                    // pass the check and just set the same visibility again.
                    webView.setVisibility(View.VISIBLE);
                    loader.setVisibility(View.GONE);
                }
            }
        });

        webView.loadUrl(Url);
        webView.getSettings().setJavaScriptEnabled(true);

        TextView declined = findViewById(R.id.declined);
        TextView accepted = findViewById(R.id.accepted);

        accepted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                helper.putBoolean("first_launch", true);
                // Checks are nested: with notifications granted but VPN not granted the user goes
                // to Permission, and with notifications missing they go to Permission regardless
                // of the VPN state.
                if (PermissionHandler.hasNotificationPermission(AcceptPrivacyPolicy.this)) {
                    if (PermissionHandler.hasVpnPermission(AcceptPrivacyPolicy.this)) {
                        startActivity(new Intent(AcceptPrivacyPolicy.this, Dashboard.class));
                        finish();
                    } else {
                        startActivity(new Intent(AcceptPrivacyPolicy.this, Permission.class));
                        finish();
                    }
                } else {
                    startActivity(new Intent(AcceptPrivacyPolicy.this, Permission.class));
                    finish();
                }
            }
        });

        declined.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

}
