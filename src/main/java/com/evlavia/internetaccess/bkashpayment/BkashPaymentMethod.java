/*
 * Shows a bKash payment page in a WebView, loading the URL passed in the launching intent's
 * "bKashUrl" extra. A WebViewClient checks each finished page URL for a status parameter. On
 * success it sets Constants.liveData to true and closes the screen; on failure or cancel it opens
 * a dialog whose buttons both close it. The progress bar appears when a page starts and is hidden
 * once WebChromeClient reports 100 percent. The back icon, the whole toolbar and both dialog
 * buttons end the activity through finish().
 */
package com.evlavia.internetaccess.bkashpayment;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.helper.CustomDialogue;
import com.evlavia.internetaccess.helper.Helper;

public class BkashPaymentMethod extends AppCompatActivity {
    private WebView myWebView;
    private AlertDialog alert;
    private ProgressBar progressBar;

    Helper helper;

    /**
     * Hands off to the private padding helper and returns the same insets it received, unchanged.
     */
    public static WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat compat) {
        return applySystemBarPadding(view, compat);
    }

    // Pads the root view so content is not drawn under the system bars
    private static WindowInsetsCompat applySystemBarPadding(View view, WindowInsetsCompat compat) {
        Insets insets = compat.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        return compat;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        helper=new Helper(this);
        // The theme step runs before setContentView because styling applied after inflation would
        // not restyle views that already exist.
        helper.setTheme();
        this.setContentView(R.layout.activity_bkash_payment_method);
        ViewCompat.setOnApplyWindowInsetsListener(this.findViewById(R.id.main), new IndexedListener(8));
        TextView titleView = (TextView)this.findViewById(R.id.toolbar_title);
        ImageView backbtn = (ImageView)this.findViewById(R.id.toolbar_back);
        FrameLayout tool_bar = (FrameLayout)this.findViewById(R.id.toolbar);
        titleView.setText("Bkash Payment");
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BkashPaymentMethod.this.finish();
            }
        });
        // A tap anywhere on the toolbar closes the screen, not only a tap on the back icon.
        tool_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BkashPaymentMethod.this.finish();
            }
        });
        // This is null when the extra is absent, and then nothing is loaded and the WebView stays
        // blank.
        String bKashUrl = this.getIntent().getStringExtra("bKashUrl");
        this.myWebView = (WebView)this.findViewById(R.id.WebView);
        this.progressBar = (ProgressBar)this.findViewById(R.id.progressbar);
        this.myWebView.setWebViewClient(new WebViewClient() {
            // The payment result is reported through the status parameter of the final page URL
            @Override
            public void onPageFinished(WebView view, String url) {
                // The checks use contains in order, so a URL ending "?status=success&ref=1" closes
                // the screen, while a URL with no status match does nothing.
                if (url != null) {
                    if (url.contains("status=success")) {
                        Constants.liveData.setValue(true);
                        BkashPaymentMethod.this.finish();
                    } else if (url.contains("status=failure")) {
                        BkashPaymentMethod.this.showAlertDialog();
                    } else if (url.contains("status=cancel")) {
                        BkashPaymentMethod.this.showAlertDialog();
                    }

                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (BkashPaymentMethod.this.progressBar != null) {
                    BkashPaymentMethod.this.progressBar.setVisibility(View.VISIBLE);
                }

            }

            @Override
            @Deprecated
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each navigation is loaded in this same WebView, and returning true marks the URL
                // as handled here.
                view.loadUrl(url);
                return true;
            }
        });
        this.myWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (BkashPaymentMethod.this.progressBar != null) {
                    BkashPaymentMethod.this.progressBar.setProgress(progress);
                    // Progress runs from 0 to 100, and the bar is hidden only at 100;
                    // onPageStarted shows it again for the next page.
                    if (progress == 100) {
                        BkashPaymentMethod.this.progressBar.setVisibility(View.GONE);
                    }
                }

            }
        });
        if (bKashUrl != null) {
            this.myWebView.loadUrl(bKashUrl);
        }

        // JavaScript and DOM storage are enabled for the payment page, and the wide viewport lets
        // the page's viewport tag set the layout width.
        this.myWebView.getSettings().setJavaScriptEnabled(true);
        this.myWebView.getSettings().setAllowContentAccess(true);
        this.myWebView.getSettings().setDomStorageEnabled(true);
        this.myWebView.getSettings().setUseWideViewPort(true);
    }

    /**
     * Yes and No both dismiss the dialog and finish, so a failed or cancelled payment leaves
     * without setting liveData; the dismiss callback does nothing.
     */
    private void showAlertDialog() {
        CustomDialogue dialog = new CustomDialogue(this);
        dialog.showDialogueWithPreset(CustomDialogue.DialoguePreset.BKASH_CANCELLED_DIALOGUE, new CustomDialogue.DismissListener() {
            @Override
            public void onDismiss() {
            }
        }, new CustomDialogue.YesButtonListener() {
            @Override
            public void onYesButtonClick() {
                dialog.getDialog().dismiss();
                finish();
            }
        }, new CustomDialogue.NoButtonListener() {
            @Override
            public void onNoButtonClick() {
                dialog.getDialog().dismiss();
                finish();
            }
        });
    }
}
