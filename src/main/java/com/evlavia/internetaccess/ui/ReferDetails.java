/*
 * Shows the user's referral details and lets them submit a referer code or withdraw referral
 * rewards. setUpIds fills the info fields from values stored in Helper and decides which sections
 * and button styles to show. The click listeners wired in onCreate call Refer or Withdraw. Each of
 * those shows a non-cancelable progress popup, sends a POST built by getReferData or withdrawRefer
 * through the ApiBuilder client, and parses a JSON reply with status and message fields. A
 * successful refer stores the code and hides the refer section; a successful withdraw clears app
 * data and restarts MainActivity.
 */
package com.evlavia.internetaccess.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.ads.AdSize;
import com.evlavia.internetaccess.MainActivity;
import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.helper.ApiBuilder;
import com.evlavia.internetaccess.utils.CacheCleaner;
import com.evlavia.internetaccess.helper.Helper;
import com.galsaren.popupdialog.PopupDialog;
import com.galsaren.popupdialog.dialog.progress.ProgressDialog;
import com.galsaren.popupdialog.dialogType.ProgressTypeDialog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ReferDetails extends AppCompatActivity {
    EditText et_refer_code, et_total_refer, et_last_refer, et_total_claimed;
    LinearLayout section_my_refer_details, section_withdraw, section_refer, ad_container;
    LinearLayout section_qr_code;

    Button btn_submit, btn_withdraw;
    ImageView img_refer_qr;
    TextView toolbar_title, et_info_refer_code;
    ImageView toolbar_back;
    FrameLayout toolbar, copy_refer_code;


    /**
     * Holds the stored referral values, device id and authorization that setUpIds, the click
     * handlers and the request builders all read; it is created first in onCreate.
     */
    Helper helper;
    ApiBuilder apiBuilder;


    /**
     * Validates the typed code, then posts it and reacts to the server's JSON reply. The progress
     * popup is built before validation but only shown once validation passes, so an invalid code
     * just marks the field with an error.
     */
    private void Refer() {
        PopupDialog popupDialog = new PopupDialog(this);
        ProgressTypeDialog typeDialog = new ProgressTypeDialog(popupDialog);
        ProgressDialog dialog = new ProgressDialog(typeDialog);
        dialog.setTint(R.color.colorPrimary);
        dialog.getPopupDialog().setCancelable(false);
        PopupDialog pp = dialog.build();

        String code = et_refer_code.getText().toString();

        // Codes shorter than six characters are rejected, so a five-character entry shows the
        // field error and no request is sent; an empty code also fails the length test.
        if (code.isEmpty() || code.length() < 6) {
            et_refer_code.setError("Required a valid code!");
            et_refer_code.requestFocus();
            return;
        }

        pp.show();

        // Both callbacks run off the main thread, so every view and Toast call is posted through
        // runOnUiThread. Each path calls pp.dismiss() before its Toast.
        apiBuilder.getApiClient().newCall(getReferData(code)).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pp.dismiss();
                        Toast.makeText(ReferDetails.this, "Failed to refer!", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // The body is read on the callback thread. Status and message are read before
                // posting to the UI thread, so a reply missing either key goes to the
                // JSONException branch and shows the generic failure toast.
                String d = response.body().string();
                JSONObject obj = null;
                try {
                    obj = new JSONObject(d);
                    String message = obj.getString("message");
                    int status = obj.getInt("status");

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Any status other than 200 shows the server's message as is. On 200
                            // the code is saved through helper and the refer section is hidden,
                            // which matches the check setUpIds makes the next time the activity
                            // starts.
                            if (status != 200) {
                                pp.dismiss();
                                Toast.makeText(ReferDetails.this, message, Toast.LENGTH_SHORT).show();
                            } else {
                                pp.dismiss();
                                helper.setReferer(code);
                                section_refer.setVisibility(View.GONE);
                                Toast.makeText(ReferDetails.this, "Refer Success!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } catch (JSONException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            pp.dismiss();
                            Toast.makeText(ReferDetails.this, "Failed to refer!", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    /**
     * Posts a withdraw request for this device; onCreate only calls it when the stored total refer
     * count is at least 10.
     */
    private void Withdraw() {
        PopupDialog popupDialog = new PopupDialog(this);
        ProgressTypeDialog typeDialog = new ProgressTypeDialog(popupDialog);
        ProgressDialog dialog = new ProgressDialog(typeDialog);
        dialog.setTint(R.color.colorPrimary);
        dialog.getPopupDialog().setCancelable(false);
        PopupDialog pp = dialog.build();

        pp.show();

        apiBuilder.getApiClient().newCall(withdrawRefer()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        e.printStackTrace();
                        pp.dismiss();
                        Toast.makeText(ReferDetails.this, "Failed to withdraw refer, Contact support!", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String d = response.body().string();

                JSONObject obj;

                try {
                    obj = new JSONObject(d);

                    int status = obj.getInt("status");
                    String message = obj.getString("message");

                    // Success needs both status 200 and a message containing "successful"; any
                    // other reply only shows the message and leaves the activity open.
                    if (status == 200) {
                        if (message.contains("successful")) {

                            // The result is unused, but the call throws when "data" is missing or
                            // is not an object, which sends the reply to the catch branch instead
                            // of the success path.
                            obj.getJSONObject("data");

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The toast is shown before app data is cleared. MainActivity
                                    // is then started and this activity finished, so the user
                                    // re-enters the app from a fresh state.
                                    pp.dismiss();
                                    Toast.makeText(ReferDetails.this, message, Toast.LENGTH_SHORT).show();
                                    CacheCleaner cacheCleaner = new CacheCleaner(ReferDetails.this);
                                    cacheCleaner.clearAppDataAndGetSize();
                                    startActivity(new Intent(ReferDetails.this, MainActivity.class));
                                    finish();
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    pp.dismiss();
                                    Toast.makeText(ReferDetails.this, message, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pp.dismiss();
                                Toast.makeText(ReferDetails.this, message, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                } catch (Exception e) {
                    // Catches any exception, JSON errors included, and reports failure with this
                    // fixed message.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            e.printStackTrace();
                            pp.dismiss();
                            Toast.makeText(ReferDetails.this, "Failed to activate premium, Contact support!", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Helper must exist before setTheme and setUpIds, which read stored settings and referral
        // values from it.
        helper = new Helper(this);
        helper.setTheme();
        setContentView(R.layout.activity_refer_details);
        // Pads the root view by the system bar insets so content stays clear of the status and
        // navigation bars. The insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, windowInsets) -> {
            Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return windowInsets;
        });

        apiBuilder = new ApiBuilder(this);

        // setUpIds needs both the inflated layout and the helper, so it runs after setContentView.
        setUpIds();
        ad_container = findViewById(R.id.ad_container);
        helper.loadBannerAndSetAd(ad_container, AdSize.BANNER);
        apiBuilder.init();


        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Refer();
            }
        });

        btn_withdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is parsed from the stored string on every click: "9" shows the minimum
                // toast and "10" starts Withdraw. Non-premium users below 10 still have an enabled
                // button, so this check is what blocks them.
                if (Integer.parseInt(helper.getTotalRefer()) >= 10) {
                    Withdraw();
                } else {
                    Toast.makeText(ReferDetails.this, "A minimum of 10 referrals is required to withdraw!", Toast.LENGTH_SHORT).show();
                }
            }
        });


        setUpToolbar();
    }


    /**
     * Looks up views and fills them from Helper values as stored when the activity was created;
     * the text fields are not refreshed after a refer or withdraw.
     */
    private void setUpIds() {
        copy_refer_code = findViewById(R.id.copy_refer_code);
        section_refer = findViewById(R.id.section_refer);
        section_qr_code = findViewById(R.id.section_qr_code);
        section_my_refer_details = findViewById(R.id.section_my_refer_details);
        section_withdraw = findViewById(R.id.section_withdraw);
        et_refer_code = findViewById(R.id.et_refer_code);
        et_info_refer_code = findViewById(R.id.et_info_refer_code);
        et_total_refer = findViewById(R.id.et_total_refer);
        et_last_refer = findViewById(R.id.et_last_refer);
        et_total_claimed = findViewById(R.id.et_total_claimed);
        btn_submit = findViewById(R.id.btn_submit);
        btn_withdraw = findViewById(R.id.btn_withdraw);
        img_refer_qr = findViewById(R.id.img_refer_qr);

        // hide the refer input once a referer has already been set
        if (!helper.getReferer().isEmpty() && !helper.getReferer().contains("null") && !helper.getReferer().contains("no") && !helper.getReferer().equals("null")) {
            // A stored referer such as "ABC123" hides the section. An empty value, or one
            // containing "null" or "no", leaves the input visible, and these checks are case
            // sensitive.
            section_refer.setVisibility(View.GONE);
        } else {
            section_refer.setVisibility(View.VISIBLE);
        }


        et_info_refer_code.setText("Refer Code: " + helper.getReferCode());
        et_total_refer.setText("Total Refer: " + helper.getTotalRefer());


        // Last-refer values that are empty or contain "null" are shown as N/A.
        if (!helper.getLastRefer().isEmpty() && !helper.getLastRefer().contains("null")) {
            et_last_refer.setText("Last Refer: " + helper.getLastRefer());
        } else {
            et_last_refer.setText("Last Refer: N/A");
        }


        et_total_claimed.setText("Total Claimed: " + helper.getTotalReferClaim());

        // Premium users get a disabled withdraw button with the danger style. Others keep it
        // enabled, styled normal at 10 or more referrals and danger below that, so a total of 7
        // shows the danger style.
        if (helper.isPremium()) {
            btn_withdraw.setEnabled(false);
            btn_withdraw.setBackground(getDrawable(R.drawable.btn_card_danger));
        } else {
            if (Integer.parseInt(helper.getTotalRefer()) >= 10) {
                btn_withdraw.setBackground(getDrawable(R.drawable.btn_card_normal));
            } else {
                btn_withdraw.setBackground(getDrawable(R.drawable.btn_card_danger));
            }
        }


        copy_refer_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the user's own refer code from helper, not the typed field, as plain text
                // with the label "Copied Text".
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Copied Text", helper.getReferCode());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(ReferDetails.this, "Text copied to clipboard", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * A tap anywhere on the toolbar frame closes the activity.
     */
    private void setUpToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar_back = findViewById(R.id.toolbar_back);
        toolbar_title = findViewById(R.id.toolbar_title);


        toolbar_title.setText("Refer Details");
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    //refer
    public Request getReferData(String referCode) {
        // The form body is empty; the refer code, device id and bearer token all travel as
        // headers. In OkHttp, header replaces any earlier value of that name while addHeader
        // appends, which makes no difference here because each name is set once. The token is
        // generated each time a request is built.
        FormBody formBody = new FormBody.Builder().build();

        Request.Builder request = new Request.Builder();
        request.url(ApiBuilder.API_ENDPOINT_BASE + "/submitReferData");
        request.post(formBody);
        request.header("refer-code", referCode);
        request.header("device-id", helper.getDeviceId());
        request.addHeader("Authorization", "Bearer " + helper.GenerateAuthorization());
        return request.build();
    }


    //withdraw
    public Request withdrawRefer() {
        // Same shape as getReferData but without the refer-code header, so the request carries
        // only the device id and the bearer token.
        FormBody formBody = new FormBody.Builder().build();

        Request.Builder request = new Request.Builder();
        request.url(ApiBuilder.API_ENDPOINT_BASE + "/withdrawRefer");
        request.post(formBody);
        request.header("device-id", helper.getDeviceId());
        request.addHeader("Authorization", "Bearer " + helper.GenerateAuthorization());
        return request.build();
    }
}
