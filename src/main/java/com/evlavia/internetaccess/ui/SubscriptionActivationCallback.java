/*
 * Handles the server reply to the Play subscription renewal that Dashboard enqueues and turns each
 * outcome into a toast. Toasts and activity changes need the UI thread, so every branch posts its
 * work there.
 */
package com.evlavia.internetaccess.ui;

import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.evlavia.internetaccess.MainActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class SubscriptionActivationCallback implements Callback {
    final Dashboard dashboard;

    public SubscriptionActivationCallback(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        dashboard.runOnUiThread(this::onFailureToast);
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        if (response.isSuccessful()) {
            dashboard.runOnUiThread(this::onSuccessToast);
        } else {
            dashboard.runOnUiThread(this::onResponseFailureToast);
        }
        response.close();
    }

    /**
     * On success the dashboard is replaced by MainActivity, so the screen reloads with the new
     * subscription.
     */
    private void onSuccessToast() {
        Toast.makeText(dashboard, "Subscription activated successfully", Toast.LENGTH_SHORT).show();
        dashboard.startActivity(new Intent(dashboard, MainActivity.class));
        dashboard.finish();
    }

    private void onResponseFailureToast() {
        Toast.makeText(dashboard, "Failed to activate subscription", Toast.LENGTH_SHORT).show();
    }

    /**
     * A network failure shows the same message as an error response.
     */
    private void onFailureToast() {
        Toast.makeText(dashboard, "Failed to activate subscription", Toast.LENGTH_SHORT).show();
    }
}
