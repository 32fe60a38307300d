package com.evlavia.internetaccess.fragments;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.helper.ApiBuilder;
import com.evlavia.internetaccess.helper.Helper;
import com.evlavia.internetaccess.ui.Premium;
import com.evlavia.internetaccess.ui.QueryCoupon;
import com.evlavia.internetaccess.ui.ReferDetails;
import com.galsaren.popupdialog.PopupDialog;
import com.galsaren.popupdialog.dialog.progress.ProgressDialog;
import com.galsaren.popupdialog.dialogType.ProgressTypeDialog;

import im.crisp.client.ChatActivity;
import im.crisp.client.Crisp;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Profile screen: shows the stored name, email, registration date, refer code, device id and user
 * type. It saves name and email on the server and then locally, copies the refer code or device
 * id, and opens chat, coupon, premium and refer screens.
 */
public class ProfileFragment extends Fragment {

    FrameLayout frame_live_chat, frame_premium_details, frame_coupon, frame_refer_details;
    FrameLayout copy_refer_code, profile_device_id;
    /**
     * Static and reassigned on every onCreateView, so it always points at the container of the
     * most recently inflated profile view. It is cleared when that view is destroyed.
     */
    public static LinearLayout ad_container;
    EditText et_profile_name, et_profile_email;
    TextView txt_profile_registration, txt_profile_refer_code,btn_profile_update,txt_profile_user_type,txt_profile_device_id;

    Helper helper;

    /**
     * Returns null until this fragment's view has been created, and after that view is destroyed.
     */
    public static LinearLayout getAd_container() {
        return ad_container;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_profile_d, container, false);

        helper = new Helper(requireContext());


        //find id's
        frame_live_chat = view.findViewById(R.id.frame_live_chat);
        ad_container = view.findViewById(R.id.ad_container);
        copy_refer_code = view.findViewById(R.id.copy_refer_code);
        frame_premium_details = view.findViewById(R.id.frame_premium_details);
        frame_coupon = view.findViewById(R.id.frame_coupon);
        frame_refer_details = view.findViewById(R.id.frame_refer_details);
        et_profile_name = view.findViewById(R.id.et_profile_name);
        et_profile_email = view.findViewById(R.id.et_profile_email);
        txt_profile_registration = view.findViewById(R.id.txt_profile_registration);
        txt_profile_refer_code = view.findViewById(R.id.txt_profile_refer_code);
        btn_profile_update = view.findViewById(R.id.btn_profile_update);
        txt_profile_user_type = view.findViewById(R.id.txt_profile_user_type);
        txt_profile_device_id = view.findViewById(R.id.txt_profile_device_id);
        profile_device_id = view.findViewById(R.id.profile_device_id);


        //get name, email,device id
        String get_name = helper.getName();
        String get_email = helper.getEmail();
        String get_registration = helper.getRegisterTime();
        String get_refer_code = helper.getReferCode();
        String get_device_id = helper.getDeviceId();
        // The device id is read once here. The copy listener reads it again from Helper at click
        // time, so the copied text can differ from the label if the stored id changes.
        txt_profile_device_id.setText("Device Id: " + get_device_id);

        //checks for empty

        if (!get_name.isEmpty()) {
            // If get_name is not empty
            if (!get_name.contains("N/A")) {
                // If get_name does not contain "N/A"
                et_profile_name.setText(get_name);
            }
        }

        // Values that are empty or contain "N/A" leave the field blank. "N/A" is what
        // updateNameEmail sends for a blank value, so the placeholder never shows as real input.
        if (!get_email.isEmpty()) {
            // If get_email is not empty
            if (!get_email.contains("N/A")) {
                // If get_email does not contain "N/A"
                et_profile_email.setText(get_email);
            }
        }


        // Keeps only the text before the first space, e.g. "A B" shows "A". With no space the
        // whole string is kept. An empty string still yields one element, so index 0 exists. A
        // leading space gives an empty date.
        String[] registration_d = get_registration.split(" ");
        get_registration = registration_d[0];
        txt_profile_registration.setText("Registration Date: " + get_registration);
        txt_profile_refer_code.setText("Refer Code: " + get_refer_code);
        //check if User is Premium or not

        if (helper.isPremium()) {
            // Evaluated only when the view is created; a later change in premium state shows after
            // the view is re-created.
            txt_profile_user_type.setText("User Type: Premium");
        } else {
            txt_profile_user_type.setText("User Type: Free");
        }


        frame_coupon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireContext(), QueryCoupon.class));
            }
        });

        copy_refer_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ClipboardManager clipboardManager = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the value Helper holds now, not the text in txt_profile_refer_code.
                ClipData clipData = ClipData.newPlainText("Copied Text", helper.getReferCode());
                clipboardManager.setPrimaryClip(clipData);

                // Show a toast indicating that the text has been copied
                Toast.makeText(requireContext(), "Text copied to clipboard", Toast.LENGTH_SHORT).show();

            }
        });

        profile_device_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ClipboardManager clipboardManager = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Copied Text", helper.getDeviceId());
                clipboardManager.setPrimaryClip(clipData);

                // Show a toast indicating that the text has been copied
                Toast.makeText(requireContext(), "Text copied to clipboard", Toast.LENGTH_SHORT).show();

            }
        });

        btn_profile_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so whitespace-only input counts as empty and is rejected below.
                String profile_name = et_profile_name.getText().toString().trim();
                String profile_email = et_profile_email.getText().toString().trim();

                // Checks run in order and stop at the first failure, so only one field gets focus
                // and an error at a time.
                if (profile_name.isEmpty()) {
                    et_profile_name.requestFocus();
                    et_profile_name.setError("Valid name required!");
                } else if (profile_email.isEmpty()) {
                    et_profile_email.requestFocus();
                    et_profile_email.setError("Valid email required!");
                } else if (!helper.isValidEmail(profile_email)) {
                    // Which domains pass is decided by Helper.isValidEmail, not here.
                    et_profile_email.requestFocus();
                    et_profile_email.setError("Supported email domain required!");
                } else {

                    Context context = requireContext();
                    Activity activity = requireActivity();
                    PopupDialog popupDialog = new PopupDialog(context);
                    ProgressTypeDialog progressTypeDialog = new ProgressTypeDialog(popupDialog);
                    ProgressDialog progressDialog = new ProgressDialog(progressTypeDialog);
                    // The dialog is created before the request is enqueued. Every callback path
                    // below, success, failure or exception, calls dialog.dismiss() on the UI thread
                    // before its toast.
                    progressDialog.setTint(R.color.colorPrimary);
                    progressDialog.getPopupDialog().setCancelable(false);
                    PopupDialog dialog = progressDialog.build();
                    dialog.show();

                    ApiBuilder apiBuilder = new ApiBuilder(requireContext());
                    OkHttpClient apiClient = apiBuilder.getApiClient(); // Get the OkHttpClient instance

                    // The device id sent is the one Helper holds at click time.
                    Call request;
                    try {
                        request = apiClient.newCall(ProfileFragment.this.updateNameEmail(helper.getDeviceId(), profile_name, profile_email));
                    } catch (IllegalArgumentException e) {
                        dialog.dismiss();
                        Toast.makeText(context, "Failed to update data!", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // OkHttp runs these callbacks off the main thread, hence runOnUiThread for all
                    // view work. The activity and context are captured at click time, so the
                    // callback still runs if the fragment has been detached.
                    request.enqueue(new Callback() {
                        @Override
                        public void onFailure(@NonNull Call call, @NonNull IOException e) {
                            // Handle failure
                            activity.runOnUiThread(() -> {
                                // Dismiss the progress dialog
                                if (!activity.isDestroyed()) dialog.dismiss();
                                Toast.makeText(context, "Unknown Error!", Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            });

                        }

                        @Override
                        public void onResponse(@NonNull Call call, @NonNull Response response) {
                            try {
                                // Parse the response body as a String
                                String responseBody;
                                // A missing body becomes "", and new JSONObject("") throws. The
                                // catch below turns that into the generic failure toast.
                                if (response.body() != null) {
                                    // string() consumes the body, so it can be read only once.
                                    responseBody = response.body().string();
                                    response.body().close(); // Close the response body to release resources
                                } else {
                                    responseBody = "";
                                }

                                // Create a JSONObject from the response body
                                JSONObject jsonResponse = new JSONObject(responseBody);
                                // Only the JSON "status" field decides the outcome; the HTTP
                                // status code is never checked. A missing "status" throws and
                                // lands in the catch.
                                String status = jsonResponse.getString("status");
                                String jsonString = jsonResponse.toString();


                                // Handle success response
                                activity.runOnUiThread(() -> {
                                    // Dismiss the progress dialog
                                    if (!activity.isDestroyed()) dialog.dismiss();
                                    // Only "200" changes local state; every other branch only
                                    // shows the server's "error" text or a default.
                                    switch (status) {
                                        case "200":
                                            // Name and email are stored locally only after the
                                            // server reports success. The Crisp identity set below
                                            // is not refreshed here.
                                            helper.setName(profile_name);
                                            helper.setEmail(profile_email);
                                            // Show success message
                                            Toast.makeText(context, jsonResponse.optString("message", "User information updated successfully"), Toast.LENGTH_SHORT).show();
                                            break;
                                        case "400":
                                            // Show validation error
                                            String error = jsonResponse.optString("error", "Invalid input data");
                                            Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                                            break;
                                        case "404":
                                            // Show device not found error
                                            Toast.makeText(context, jsonResponse.optString("error", "Device ID not found"), Toast.LENGTH_SHORT).show();
                                            break;
                                        default:
                                            // Handle other status codes
                                            Toast.makeText(context, jsonResponse.optString("error", "Failed to update data!"), Toast.LENGTH_SHORT).show();
                                            break;
                                    }
                                });
                            } catch (Exception e) {
                                // Catches JSON errors and IOException from reading the body alike;
                                // both show the same message.
                                e.printStackTrace();
                                // Handle JSON parsing error or other exceptions
                                activity.runOnUiThread(() -> {
                                    // Dismiss the progress dialog
                                    if (!activity.isDestroyed()) dialog.dismiss();
                                    // Show an error message indicating a JSON parsing error or other issue
                                    Toast.makeText(context, "Failed to update data!", Toast.LENGTH_SHORT).show();
                                });
                            }
                        }
                    });
                }
            }
        });


        //crisp chat
        Crisp.setUserEmail(helper.getEmail());
        // Runs on every onCreateView with the stored values, so an email saved by an update
        // reaches Crisp only on the next inflate. A stored "N/A" is passed as is.
        Crisp.setUserNickname(helper.getDeviceId());


        frame_live_chat.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireContext(), ChatActivity.class);
                startActivity(intent);
            }
        });
        frame_premium_details.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireContext(), Premium.class));
            }
        });
        frame_refer_details.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireContext(), ReferDetails.class));
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        View view = getView();
        if (view != null && ad_container == view.findViewById(R.id.ad_container)) {
            ad_container = null;
        }
        super.onDestroyView();
    }

    /**
     * Builds the update request without sending it. A blank name or email is replaced by "N/A",
     * the same marker the display code treats as unset. The form body is empty. Device id, name
     * and email go into request headers under those keys.
     */
    public Request updateNameEmail(String deviceId, String name, String email) {
        if (name.isEmpty()) {
            name = "N/A";
        }
        if (email.isEmpty()) {
            email = "N/A";
        }
        FormBody requestBody = new FormBody.Builder().build();

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(ApiBuilder.API_ENDPOINT_BASE + "/submitNameEmail");
        requestBuilder.post(requestBody);
        requestBuilder.addHeader("device-id", deviceId);
        requestBuilder.addHeader("name", name);
        requestBuilder.addHeader("email", email);

        // A new token is generated for every request built.
        String auth = "Bearer " + helper.GenerateAuthorization();
        requestBuilder.header("Authorization", auth);

        return requestBuilder.build();
    }
}
