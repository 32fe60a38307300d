/*
 * Asks the user for two permissions, notifications and VPN, and moves on to the Dashboard only
 * once both are granted. onCreate reads each current grant through PermissionHandler. It then sets
 * the matching button either to a disabled Approved state or to an enabled Enable state with a
 * danger background. The buttons start the requests through PermissionHandler. Answers come back
 * in onRequestPermissionsResult for notifications and in onActivityResult for VPN, which recheck
 * the grant and switch the button to Approved. The continue button checks notification permission
 * first, then VPN, and closes this screen after starting the Dashboard.
 */
package com.evlavia.internetaccess.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.helper.Helper;
import com.evlavia.internetaccess.helper.PermissionHandler;

public class Permission extends AppCompatActivity {

    /**
     * permission1 is the notification button and permission2 the VPN button.
     */
    TextView permission2, permission1, continue_btn;
    Helper helper;

    private static WindowInsetsCompat applySystemBarPadding(View view, WindowInsetsCompat windowInsets) {
        Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return windowInsets;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new Helper(this);
        helper.setTheme();
        setContentView(R.layout.activity_permission_d);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main),
                (v, windowInsets) -> applySystemBarPadding(v, windowInsets));

        permission2 = findViewById(R.id.permission2);
        permission1 = findViewById(R.id.permission1);
        continue_btn = findViewById(R.id.continue_btn);
        // The starting button state comes from the live grant, so reopening this screen with a
        // permission already given shows it as Approved and not clickable.
        if (PermissionHandler.hasNotificationPermission(this)) {
            permission1.setText("Approved");
            permission1.setEnabled(false);
            permission1.setBackgroundResource(R.drawable.btn_card_normal);
        } else {
            permission1.setText("Enable");
            permission1.setEnabled(true);
            permission1.setBackgroundResource(R.drawable.btn_card_danger);
        }
        if (PermissionHandler.hasVpnPermission(this)) {
            permission2.setText("Approved");
            permission2.setEnabled(false);
            permission2.setBackgroundResource(R.drawable.btn_card_normal);
        } else {
            permission2.setText("Enable");
            permission2.setEnabled(true);
            permission2.setBackgroundResource(R.drawable.btn_card_danger);
        }
        // Listeners are attached even to disabled buttons. A disabled view does not deliver touch
        // clicks, so only buttons in the Enable state start a request.
        permission1.setOnClickListener(this::handleNotificationButtonClick);
        permission2.setOnClickListener(this::handleVpnButtonClick);
        continue_btn.setOnClickListener(this::handleContinueClick);

    }

    private void handleNotificationButtonClick(View v) {
        PermissionHandler.requestNotificationPermission(this);
    }

    private void handleVpnButtonClick(View v) {
        PermissionHandler.requestVpnPermission(this);
    }

    /**
     * The checks run in a fixed order: with neither permission granted the toast names
     * notifications, and the VPN toast appears only once notifications are granted. finish() after
     * starting the Dashboard removes this screen from the back stack.
     */
    private void handleContinueClick(View v) {
        if (PermissionHandler.hasNotificationPermission(this)) {

            if (PermissionHandler.hasVpnPermission(this)) {
                startActivity(new Intent(Permission.this, Dashboard.class));
                finish();
            } else {
                Toast.makeText(this, "Approve vpn permission first!", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Approve notification permission first!", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the VPN request code is handled here. Both branches recheck the actual VPN grant
        // rather than relying on resultCode, so the button becomes Approved only when the grant
        // exists. On refusal it keeps its Enable state.
        if (requestCode == PermissionHandler.REQUEST_VPN_PERMISSION) {
            if (resultCode == RESULT_OK) {
                if (PermissionHandler.hasVpnPermission(this)) {
                    permission2.setText("Approved");
                    permission2.setEnabled(false);
                    permission2.setBackgroundResource(R.drawable.btn_card_normal);
                }
            } else {
                if (PermissionHandler.hasVpnPermission(this)) {
                    permission2.setText("Approved");
                    permission2.setEnabled(false);
                    permission2.setBackgroundResource(R.drawable.btn_card_normal);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is not read; the grant is queried again, and only a granted state changes
        // the button. A denial leaves it as Enable so the user can tap it again.
        if (requestCode == PermissionHandler.REQUEST_NOTIFICATION_PERMISSION) {
            if (PermissionHandler.hasNotificationPermission(this)) {
                {

                    if (PermissionHandler.hasNotificationPermission(this)) {
                        permission1.setText("Approved");
                        permission1.setEnabled(false);
                        permission1.setBackgroundResource(R.drawable.btn_card_normal);
                    }
                }
            } else {
                if (PermissionHandler.hasNotificationPermission(this)) {
                    permission1.setText("Approved");
                    permission1.setEnabled(false);
                    permission1.setBackgroundResource(R.drawable.btn_card_normal);
                }
            }
        }
    }
}
