/*
 * Support screen that wires its buttons in onCreate to five actions: closing, composing an email
 * through a chooser, opening a support link from a string resource in an external viewer, starting
 * AIChatActivity, and starting FeedbackHistory. Both outgoing-intent paths catch
 * ActivityNotFoundException and show a toast when no app can handle the intent.
 */
package com.evlavia.internetaccess.screens;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.evlavia.internetaccess.MainApplication;
import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.utils.StatusBarUtils;
import com.evlavia.internetaccess.utils.Utils;
import com.evlavia.internetaccess.viewmodels.GlobalViewModel;

public class ContactUs extends AppCompatActivity {

    public GlobalViewModel viewModel;

    /**
     * Bound in onCreate to the second support button; its View argument is ignored.
     */
    private void onTelegramClick(View view) {
        openSupportLink();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void sendEmail() {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to apps that handle email, and EXTRA_EMAIL
        // has to be a String array even for a single recipient.
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.support_email)});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_subject));
        try {
            // The chooser is started instead of the bare intent, so the user picks the mail app;
            // if nothing can handle it, the catch shows no_email_app.
            startActivity(Intent.createChooser(emailIntent, getString(R.string.send_email)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.no_email_app, Toast.LENGTH_SHORT).show();
        }
    }

    private void onEmailClick(View view) {
        sendEmail();
    }

    /**
     * Both failure paths end in a toast. A URL rejected by Utils.isAllowedUrl returns before any
     * intent is built, and an accepted URL with no app to view it raises
     * ActivityNotFoundException.
     */
    public final void openSupportLink() {
        try {
            String url = getString(R.string.support_term);
            
            // Validate URL before opening
            if (!Utils.isAllowedUrl(url)) {
                Toast.makeText(this, R.string.invalid_support_link, Toast.LENGTH_SHORT).show();
                return;
            }
            
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.unable_to_open_support_link, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Public handler doing the same as the lambda bound to btn_live_chat in onCreate.
     */
    public final void onLiveChatClick(View view) {
        openLiveChat();
    }
    
    /**
     * Opens the AI chat screen.
     */
    public final void openLiveChat() {
        Intent intent = new Intent(this, AIChatActivity.class);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // EdgeToEdge and the status bar setup run before setContentView; the insets listener then
        // pads the root view by the system bar insets so content is not drawn under the bars.
        EdgeToEdge.enable(this);
        StatusBarUtils.setupStatusBar(this);
        
        setContentView(R.layout.activity_contact_us);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        
        // Obtained from the application object through MainApplication.getViewModel rather than
        // constructed here.
        viewModel = ((MainApplication) getApplication()).getViewModel(GlobalViewModel.class);
        
        // Add click listeners for the support buttons
        findViewById(R.id.btn_back).setOnClickListener(this::onBackClick);
        findViewById(R.id.btn_email_support).setOnClickListener(this::onEmailClick);
        findViewById(R.id.btn_telegram_support).setOnClickListener(this::onTelegramClick);
        
        // The Live Chat button opens the AI chat screen
        findViewById(R.id.btn_live_chat).setOnClickListener(v -> openLiveChat());
        // Opens FeedbackHistory with an explicit intent and no extras.
        findViewById(R.id.btn_feedback_history).setOnClickListener(v -> startActivity(new Intent(this, FeedbackHistory.class)));
    }


}
