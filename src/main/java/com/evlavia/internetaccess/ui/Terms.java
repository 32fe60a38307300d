/*
 * Shows the terms-of-use page in a WebView. onCreate applies the theme through Helper, then
 * inflates the layout and pads the content by the system bar insets. It sets a translated toolbar
 * title and lets both the back button and the title area close the activity. Finally it loads the
 * terms path on ApiBuilder.DOMAIN over HTTPS.
 */
package com.evlavia.internetaccess.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.helper.ApiBuilder;
import com.evlavia.internetaccess.helper.Helper;

public class Terms extends AppCompatActivity {
    Helper helper;
    WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new Helper(this);
        helper.setTheme();
        setContentView(R.layout.activity_terms);

        View contentInset = Terms.this.findViewById(R.id.content);
        // Re-runs applyPadding each time insets are dispatched, for example after rotation.
        ViewCompat.setOnApplyWindowInsetsListener(contentInset, Terms::applyPadding);



        TextView toolbarTitle = (TextView) findViewById(R.id.toolbarTitle);
        ImageView backButton = (ImageView) findViewById(R.id.back_button);
        FrameLayout title = (FrameLayout) findViewById(R.id.title);

        // Passes the key terms_of_use together with the English text Terms of use.
        toolbarTitle.setText(helper.getTranslatedText("terms_of_use", "Terms of use"));


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Tapping the title area behaves exactly like the back button.
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        webView = (WebView) findViewById(R.id.webView);
        // Lets scripts on the loaded page run.
        webView.getSettings().setJavaScriptEnabled(true);

        webView.loadUrl("https://" + ApiBuilder.DOMAIN + "/terms/");
    }

    // Pads the view by the system bar insets
    public static WindowInsetsCompat applyPadding(final View view, final WindowInsetsCompat windowInsets) {
        final Insets inset = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Padding is replaced, not added, so repeated inset passes do not stack.
        view.setPadding(inset.left, inset.top, inset.right, inset.bottom);
        // Returns the insets unchanged instead of consuming them.
        return windowInsets;
    }
}
