package com.evlavia.internetaccess.helper;

import android.app.Activity;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Iterator;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches the app data (d/getAppData) that the Dashboard screens read: each part is kept as JSON
 * under "process" + its name, and the key of its encrypted server configurations under
 * "randomKey", where ApiBuilder's parsers read them; the user, settings, ads, notifications, custom
 * ads, app update and manual payment methods and history are parsed at once. Without an answer the
 * data kept from before stays. Then runs next on the main thread, unless the activity is finishing,
 * so it reads the newest data.
 */
public final class AppDataLoader {
    private AppDataLoader() {
    }

    public static void load(Activity activity, Helper helper, Runnable next) {
        Request request = new Request.Builder()
                .url(ApiBuilder.API_ENDPOINT_BASE + "/getAppData")
                .post(new FormBody.Builder().build())
                .addHeader("device-id", helper.getDeviceId())
                .header("Authorization", "Bearer " + helper.GenerateAuthorization())
                .build();
        OkHttpClient client = ApiBuilder.client != null ? ApiBuilder.client : new OkHttpClient();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                e.printStackTrace();
                activity.runOnUiThread(() -> then(activity, next));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String body = response.isSuccessful() ? response.body().string() : null;
                response.close();
                activity.runOnUiThread(() -> {
                    if (body != null) keep(activity, helper, body);
                    then(activity, next);
                });
            }
        });
    }

    private static void then(Activity activity, Runnable next) {
        if (!activity.isFinishing()) next.run();
    }

    private static void keep(Activity activity, Helper helper, String body) {
        try {
            JSONObject data = new JSONObject(body);
            for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (key.equals("randomKey")) helper.putString("randomKey", data.getString(key));
                else helper.putString("process" + key, data.get(key).toString());
            }
            ApiBuilder.processUser(data.getJSONObject("User"), helper);
            ApiBuilder.processSettings(data.getJSONObject("Settings"));
            ApiBuilder.processAdmobAds(data.getJSONObject("AdmobAds"), helper);
            ApiBuilder.processAppNotifications(data.getJSONArray("AppNotifications"));
            ApiBuilder.processCustomAds(data.getJSONArray("CustomAds"), activity);
            ApiBuilder.processAppUpdate(data.getJSONObject("AppUpdate"), helper);
            ApiBuilder.processManualPaymentMethods(data.getJSONArray("ManualPaymentMethods"));
            ApiBuilder.processManualPaymentHistory(data.getJSONArray("ManualPaymentHistory"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
