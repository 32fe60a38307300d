/*
 * Shows a screen listing notifications held in the static ApiBuilder.notificationInstances list,
 * one row per entry with its title and message. onCreate applies the theme, lays out the screen,
 * pads the root view for the system bars and then calls init, which wires the toolbar and attaches
 * the adapter. Tapping a row opens its link in any app that handles a view intent. When the row
 * has no link, or no app can open it, a short toast is shown instead. While resumed, the activity
 * is registered with MainApplication as the current activity.
 */
package com.evlavia.internetaccess.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.evlavia.internetaccess.MainApplication;
import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.helper.ApiBuilder;
import com.evlavia.internetaccess.helper.Helper;
import com.evlavia.internetaccess.models.NotificationInstance;

public class Notifications extends AppCompatActivity {
    ListView notificationList;
    FrameLayout toolbar;
    ImageView toolbar_back;
    TextView toolbar_title;
    Helper helper;


    /**
     * Pads the view by the system bar insets on every side so content is not drawn under the
     * status or navigation bar. The insets are returned unconsumed, so child views still receive
     * them.
     */
    private static WindowInsetsCompat applySystemBarPadding(View view, WindowInsetsCompat windowInsets) {
        Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return windowInsets;
    }
    private void init() {
        notificationList = findViewById(R.id.notificationList);
        toolbar = findViewById(R.id.toolbar);
        toolbar_back = findViewById(R.id.toolbar_back);
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText("Notifications");
        // A tap anywhere on the toolbar frame closes the screen.
        toolbar.setOnClickListener(v -> finish());

        // The adapter holds no data of its own and reads the shared static list on every call, so
        // that list must be filled before rows are drawn.
        NotificationAdapter adapter = new NotificationAdapter();
        notificationList.setAdapter(adapter);

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new Helper(this);
        // The theme is set before setContentView so the inflated views pick it up.
        helper.setTheme();
        setContentView(R.layout.activity_notifications);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main),
                (v, windowInsets) -> applySystemBarPadding(v, windowInsets));
        init();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume: the current-activity reference is set while this screen is resumed
        // and cleared when it pauses.
        MainApplication.setCurrentActivity(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        MainApplication.setCurrentActivity(this);
    }

    public class NotificationAdapter extends BaseAdapter {

        private NotificationAdapter() {}

        @Override
        public int getCount() {
            // The row count follows the size of the shared static list at the moment the ListView
            // asks for it.
            return ApiBuilder.notificationInstances.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a fresh row instead of reusing convertView, so every row gets its
            // own views and click listener.
            convertView = getLayoutInflater().inflate(R.layout.single_notification, parent, false);
            TextView tv_notification_title, tv_notification_message;
            tv_notification_title = convertView.findViewById(R.id.title_notification);
            tv_notification_message = convertView.findViewById(R.id.message_notification);

            NotificationInstance notification = ApiBuilder.notificationInstances.get(position);

            tv_notification_title.setText(notification.getTitle());
            tv_notification_message.setText(notification.getMessage());

            FrameLayout main = convertView.findViewById(R.id.main);
            // The click handler captures this row's own notification object, not the position.
            main.setOnClickListener(v -> handleNotificationClick(notification, v));
            return convertView;
        }

        private void handleNotificationClick(NotificationInstance notification, View v) {
            // A null or empty link stops here with a toast, and no intent is built.
            if (notification.getLink() == null || notification.getLink().isEmpty()) {
                Toast.makeText(Notifications.this, "No link available", Toast.LENGTH_SHORT).show();
                return;
            }
            // ACTION_VIEW with the parsed link lets the system choose an app. When none can handle
            // it, ActivityNotFoundException is caught and reported with a toast instead of ending
            // the activity.
            Intent notificationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(notification.getLink()));
            try {
                startActivity(notificationIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(Notifications.this, "No app can open this link", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
