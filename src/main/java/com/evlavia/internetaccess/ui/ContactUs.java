/*
 * Offers three support channels: a Telegram handle, a prefilled email and an in-app live chat
 * through the Crisp client. onCreate applies the theme, sets the layout and looks up the liveChat
 * container before calling init, which relies on that field being set. The screen registers itself
 * as MainApplication's current activity while resumed and clears it on pause.
 */
package com.evlavia.internetaccess.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.evlavia.internetaccess.MainApplication;
import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.helper.Helper;

import im.crisp.client.ChatActivity;
import im.crisp.client.Crisp;

public class ContactUs extends AppCompatActivity {
    FrameLayout tg, email, liveChat, toolbar;
    ImageView toolbar_back;
    TextView toolbar_title;
    Helper helper;
    LinearLayout ad_container;

    private void init() {
        tg = findViewById(R.id.tg);
        email = findViewById(R.id.email);

        tg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes only the handle; building the link and launching an app for it is left to
                // Helper.
                helper.openTelegram("examplesupport");
            }
        });

        email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                helper.sendEmail("support@mail.example", "Inquiry about the SingaporeVPN");
            }
        });

        // liveChat is assigned in onCreate just before init runs. Moving that lookup after the
        // init call would leave the field null here and make this line throw.
        liveChat.setOnClickListener(v -> openLiveChat(v));

        toolbar = findViewById(R.id.toolbar);
        toolbar_back = findViewById(R.id.toolbar_back);
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText("Contact");

        // The whole toolbar container is the click target, so tapping the title or the icon closes
        // the screen.
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Gives Crisp the user's email, and the device id as a nickname, before opening its chat
     * screen, so the conversation carries those details.
     */
    private void openLiveChat(View v) {
        Crisp.setUserEmail(helper.getEmail());
        Crisp.setUserNickname(helper.getDeviceId());
        Intent chatIntent = new Intent(this, ChatActivity.class);
        startActivity(chatIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new Helper(this);
        helper.setTheme();
        setContentView(R.layout.activity_contact_us_d);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        liveChat = findViewById(R.id.liveChat);

        init();

        ad_container = findViewById(R.id.ad_container);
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
