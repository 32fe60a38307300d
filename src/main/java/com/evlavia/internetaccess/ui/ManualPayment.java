/*
 * Shows a chosen manual payment method next to the selected subscription, lets the user copy the
 * method's credential, and submits the user's own credential and transaction id to the server.
 * onCreate applies the theme and insets, initialises the ApiBuilder, refills
 * ApiBuilder.manualPaymentMethodInstances from stored JSON when that list is empty, and then EGG
 * binds the views. Method data comes from this class's public static fields and subscription data
 * from OrderConfirmation's statics, so both must be set before the activity opens. A valid submit
 * posts the request built by submitManualPaymentRequest through OkHttp. A successful reply appends
 * a "verifying" entry to ApiBuilder.manualPurchaseHistoryInstances and moves on to Premium.
 */
package com.evlavia.internetaccess.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.helper.ApiBuilder;
import com.evlavia.internetaccess.helper.Helper;
import com.evlavia.internetaccess.models.ManualPurchaseHistoryInstance;
import com.galsaren.popupdialog.PopupDialog;
import com.galsaren.popupdialog.dialog.progress.ProgressDialog;
import com.galsaren.popupdialog.dialogType.ProgressTypeDialog;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ManualPayment extends AppCompatActivity {
    Helper helper;
    ApiBuilder apiBuilder;
    /**
     * These hold the selected payment method. They start as empty strings and this class only
     * reads them: EGG shows METHOD_NAME, INSTRUCTION, CREDENTIAL and IMAGE_LINK, and the submit
     * request sends _id and DAYS.
     */
    public static String _id = "", CREDENTIAL = "", DAYS = "", IMAGE_LINK = "", INSTRUCTION = "", METHOD_NAME = "", STATUS = "", UPDATED_AT = "";

    TextView sub_price, sub_title, sub_description;
    ImageView logo;
    TextView name, details, credential;
    LinearLayout btn_credential;
    EditText et_user_credential, et_user_trx_id;
    TextView btn_submit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new Helper(this);
        // This runs before setContentView, so whatever it sets is already in place when the layout
        // is inflated.
        helper.setTheme();
        setContentView(R.layout.activity_manual_payment);
        // Pads the root view by the system bar insets, so content is not drawn under the status
        // bar or the navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        apiBuilder = new ApiBuilder(this);
        // Initialised here because the submit handler later calls apiBuilder.getApiClient().
        apiBuilder.init();

        try {
            // The method list is rebuilt only when it is empty, from the JSON text that
            // helper.getString returns for the "processManualPaymentMethods" key. Any exception,
            // such as a JSONException from text that is not a JSON array, is printed and the
            // screen still opens.
            if (ApiBuilder.manualPaymentMethodInstances.isEmpty()) {
                ApiBuilder.processManualPaymentMethods(new JSONArray(helper.getString("processManualPaymentMethods")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        TextView title = findViewById(R.id.toolbar_title);
        ImageView back = findViewById(R.id.toolbar_back);
        FrameLayout root = findViewById(R.id.toolbar);

        title.setText("Manual Payment");

        // The back arrow and a tap anywhere on the toolbar both close the screen.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        EGG();
    }

    private void EGG() {
        logo = findViewById(R.id.logo);
        name = findViewById(R.id.name);
        sub_price = findViewById(R.id.sub_price);
        sub_description = findViewById(R.id.sub_description);
        sub_title = findViewById(R.id.sub_title);
        details = findViewById(R.id.details);
        credential = findViewById(R.id.credential);
        btn_credential = findViewById(R.id.btn_credential);
        et_user_trx_id = findViewById(R.id.et_user_trx_id);
        et_user_credential = findViewById(R.id.et_user_credential);
        btn_submit = findViewById(R.id.btn_submit);

        // The subscription summary comes from OrderConfirmation's static fields rather than from
        // intent extras.
        sub_price.setText(OrderConfirmation.SUB_PRICE);
        sub_title.setText(OrderConfirmation.SUB_NAME);
        sub_description.setText(OrderConfirmation.SUB_DESCRIPTION);

        Picasso.get()
                .load(IMAGE_LINK)
                .into(logo);
        name.setText(METHOD_NAME);
        details.setText(INSTRUCTION);
        credential.setText(CREDENTIAL);
        // The copy button copies the method's CREDENTIAL shown above it, not the credential typed
        // into et_user_credential.
        btn_credential.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyToClipboard(CREDENTIAL);
            }
        });

        TextView form_submission = findViewById(R.id.form_submission);
        TextView txt_credentials = findViewById(R.id.txt_credentials);
        TextView instruction = findViewById(R.id.instruction);

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local String shadows the credential TextView field. From here on, including
                // inside the callbacks, credential means the typed text.
                String credential = et_user_credential.getText().toString();
                String trxid = et_user_trx_id.getText().toString();
                // The credential is checked before the transaction id. With both fields empty,
                // only the credential field gets focus and an error, and the second error appears
                // after the first is fixed. Neither value is trimmed, so a single space passes.
                if (credential.isEmpty()) {
                    et_user_credential.requestFocus();
                    et_user_credential.setError("Enter a valid credential!");
                } else if (trxid.isEmpty()) {
                    et_user_trx_id.requestFocus();
                    et_user_trx_id.setError("Enter a valid transaction id!");
                } else {
                    // Progress dialog tinted with the primary colour, shown while the request runs
                    PopupDialog dialog = new PopupDialog(ManualPayment.this);
                    ProgressTypeDialog progressTypeDialog = new ProgressTypeDialog(dialog);
                    ProgressDialog progressDialog = new ProgressDialog(progressTypeDialog);
                    progressDialog.setTint(R.color.colorPrimary);
                    // The dialog is not cancelable, so it stays up until one of the callback
                    // branches dismisses it.
                    progressDialog.getPopupDialog().setCancelable(false);
                    final PopupDialog popup = progressDialog.build();
                    popup.show();
                    // The callbacks run on OkHttp's background thread, so every UI change inside
                    // them goes through runOnUiThread. Each of the three outcomes calls
                    // popup.dismiss() before showing its toast.
                    apiBuilder.getApiClient().newCall(submitManualPaymentRequest(helper.getDeviceId(), _id, trxid, credential, DAYS)).enqueue(new Callback() {
                        @Override
                        public void onFailure(@NonNull Call call, @NonNull IOException e) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    popup.dismiss();
                                    Toast.makeText(ManualPayment.this, "Failed to activate premium, Contact support!", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                            // The body is read once as a string before parsing; string() consumes
                            // it, so it cannot be read a second time.
                            String body = response.body().string();
                            try {
                                JSONObject object = new JSONObject(body);
                                // The message key is required. If the body is not JSON or lacks
                                // that key, getString throws and the catch shows the generic
                                // failure toast, even for a 2xx response.
                                String message = object.getString("message");
                                // isSuccessful covers HTTP statuses 200 to 299. Any other status
                                // shows the server's message instead.
                                if (response.isSuccessful()) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            popup.dismiss();
                                            Toast.makeText(ManualPayment.this, "Thank you for purchase, your premium will be activated after verifying the payment!", Toast.LENGTH_SHORT).show();
                                            // Appends the submission locally with status
                                            // "verifying", so the history screen, which only
                                            // repopulates this list when it is empty, lists it
                                            // straight away. The entry stores both the method's
                                            // CREDENTIAL and the user's typed credential.
                                            ApiBuilder.manualPurchaseHistoryInstances.add(new ManualPurchaseHistoryInstance(ManualPayment.METHOD_NAME, ManualPayment.CREDENTIAL, trxid, credential, helper.getDeviceId(), "verifying", "Your " + OrderConfirmation.SUB_NAME + " premium will be activated after verifying the payment. Please wait."));
                                            startActivity(new Intent(ManualPayment.this, Premium.class));
                                            // finish removes this screen, so pressing back from
                                            // Premium does not return to the already submitted
                                            // form.
                                            finish();
                                        }
                                    });
                                } else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            popup.dismiss();
                                            Toast.makeText(ManualPayment.this, message, Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            } catch (JSONException e) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        popup.dismiss();
                                        Toast.makeText(ManualPayment.this, "Failed to activate premium, Contact support!", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    });
                }
            }
        });
    }

    public void copyToClipboard(String text) {
        // Get the ClipboardManager instance from the system service
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        // Create a ClipData object to hold the text to be copied
        ClipData clipData = ClipData.newPlainText("Copied Text", text);

        // Set the ClipData as the primary clip in the ClipboardManager
        clipboardManager.setPrimaryClip(clipData);

        // Notify the user that the text has been copied
        Toast.makeText(this, "Text copied to clipboard", Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the POST to API_ENDPOINT_BASE + "/submitManualPaymentRequest" without sending it; the
     * caller enqueues it.
     */
    public Request submitManualPaymentRequest(String device_id, String id, String trxid, String credential,
                                              String days) {

        // The form body stays empty; the payment data is sent as headers
        FormBody formBody = new FormBody.Builder().build();

        // All values travel as headers: the user's typed credential goes in "number" and the
        // method id goes in "id". header() replaces any existing Authorization value, while
        // addHeader appends, so a repeated name would be sent more than once.
        Request request = new Request.Builder()
                .url(ApiBuilder.API_ENDPOINT_BASE + "/submitManualPaymentRequest")
                .post(formBody)
                .addHeader("device-id", device_id)
                .addHeader("id", id)
                .addHeader("number", credential)
                .addHeader("trx-id", trxid)
                .addHeader("days", days)
                .header("Authorization", "Bearer " + helper.GenerateAuthorization())
                .build();

        return request;
    }
}
