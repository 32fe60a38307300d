/*
 * Shows a list of other apps from ApiBuilder.moreAppsInstances, each with a title, description and
 * image, and opens an app's link when its row is tapped. onCreate refills the list from stored
 * JSON when it is empty. init then sets the translated texts, wires the toolbar and calls
 * populateMoreApps, which inflates and appends one row per entry. A tap goes through openLink,
 * which picks the store app, a store URL built from a package name, or the browser.
 * openInPlayStore falls back to openInBrowser when no activity resolves the intent.
 */
package com.evlavia.internetaccess.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.evlavia.internetaccess.helper.ApiBuilder;
import com.evlavia.internetaccess.helper.Helper;
import com.evlavia.internetaccess.models.MoreAppsInstance;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;

public class MoreApps extends AppCompatActivity {
    private Helper helper;
    LinearLayout ad_container;
    private LinearLayout moreAppsContainer;
    ImageView back;
    TextView title;
    FrameLayout root;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new Helper(this);
        helper.setTheme();
        setContentView(R.layout.activity_more_apps);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        try {
            // The list is repopulated only when it is empty, from the JSON text stored under
            // "processMoreApps". Any exception is printed, and the screen opens with whatever the
            // list holds.
            if (ApiBuilder.moreAppsInstances.isEmpty()) {
                ApiBuilder.processMoreApps(new JSONArray(helper.getString("processMoreApps")));
            }
        } catch (Exception e) {
            e.printStackTrace();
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

    private void init() {
        moreAppsContainer = findViewById(R.id.more_apps_container);
        ad_container = findViewById(R.id.ad_container);
        TextView txt_more_apps_title = findViewById(R.id.txt_more_apps_title);
        TextView txt_more_apps_description = findViewById(R.id.txt_more_apps_description);
        title = findViewById(R.id.toolbar_title);
        back = findViewById(R.id.toolbar_back);
        root = findViewById(R.id.toolbar);

        // Each text comes from helper.getTranslatedText, which is passed a key and an English
        // string. The toolbar title and each row's tap label are set the same way.
        txt_more_apps_title.setText(helper.getTranslatedText("txt_more_apps_title", "More Apps From Us"));
        txt_more_apps_description.setText(helper.getTranslatedText("txt_more_apps_description", "Explore more apps from us, try them our, share your feedback, help us make the app best!"));

        title.setText(helper.getTranslatedText("more_apps", "More Apps"));

        back.setOnClickListener(v -> finish());

        root.setOnClickListener(v -> finish());


        populateMoreApps();
    }

    private void populateMoreApps() {
        LayoutInflater inflater = getLayoutInflater();

        // Rows are appended to the container without clearing it first, so this must run once per
        // created view; a second call would duplicate every app. The click lambda captures the
        // current ma, so each row opens its own link.
        for (MoreAppsInstance ma : ApiBuilder.moreAppsInstances) {
            View v = inflater.inflate(R.layout.single_more_apps, moreAppsContainer, false);
            TextView tvTitle = v.findViewById(R.id.title_more_apps);
            TextView tvDesc = v.findViewById(R.id.message_more_apps);
            TextView tv_tap_to_open = v.findViewById(R.id.tap_to_open);
            ImageView moreApps = v.findViewById(R.id.more_apps);

            View btn_apps_layout = v.findViewById(R.id.more_apps_root);

            tvTitle.setText(ma.getTitle());
            tvDesc.setText(ma.getDescription());
            tv_tap_to_open.setText(helper.getTranslatedText("tap_to_open", "Tap to Install"));
            Picasso.get()
                    .load(ma.getImage())
                    .into(moreApps);

            btn_apps_layout.setOnClickListener(view -> openLink(ma.getLink()));

            moreAppsContainer.addView(v);
        }
    }

    // this will open the link either in play store or not
    public void openLink(String link) {
        boolean isValidPlayStoreLink = link.startsWith("https://play.google.com/store/apps/details?id=") || link.startsWith("market://details?id=");

        if (isValidPlayStoreLink) {
            openInPlayStore(link);
        } else if (isValidPackageName(link)) {
            openInPlayStore("https://play.google.com/store/apps/details?id=" + link);
        } else {
            openInBrowser(link);
        }
    }

    // this is for checking if a package with this name is installed
    private boolean isValidPackageName(String packageName) {
        try {
            PackageManager pm = getPackageManager();
            // Any exception, including the NameNotFoundException thrown for a name that is not
            // installed, leads to false.
            if (pm.getPackageInfo(packageName, 0) != null) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    // this is for opening the tap linked app in browser
    private void openInBrowser(String link) {
        String url = link.startsWith("http://") || link.startsWith("https://") ? link : "http://" + link;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    // this is for opening the tap linked app in play store
    private void openInPlayStore(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        // Restricts the intent to that package name. If no activity there resolves it, the same
        // link goes to openInBrowser instead.
        intent.setPackage("com.android.vending");

        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            openInBrowser(link);
        }
    }
}
