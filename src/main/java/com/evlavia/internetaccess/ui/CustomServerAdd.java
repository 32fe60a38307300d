/*
 * Collects the details for a user-defined server and appends it to the saved custom server list.
 * The static type field, which a caller sets before starting this screen, chooses the config hint
 * and whether the username and password fields are shown. An unrecognised type closes the screen
 * at once. On submit the fields are checked in order, and the first empty one gets focus and an
 * error. If every check passes, a CustomServerInstance is appended to CustomFragment's shared list
 * and the whole list is rewritten as JSON under "custom_servers".
 */
package com.evlavia.internetaccess.ui;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.fragments.CustomFragment;
import com.evlavia.internetaccess.helper.Helper;
import com.evlavia.internetaccess.models.CustomServerInstance;

public class CustomServerAdd extends AppCompatActivity {
    /**
     * Static and never reset here, so it keeps the last value a caller set. An empty or unknown
     * value falls to the default branch and closes the screen.
     */
    public static String type = "";
    EditText server_name, server_city, config, username, password, lat, lng;
    TextView title, btn_add_custom_server;
    FrameLayout root;
    ImageView back;
    Helper helper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new Helper(this);
        helper.setTheme();
        // Resizes the window when the keyboard opens so the lower fields and the add button can
        // stay reachable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_custom_server_add);

        initializeViews();
        setupToolbar();
        setupInputValidation();
        configureServerType();
    }

    private void initializeViews() {
        server_name = findViewById(R.id.server_name);
        server_city = findViewById(R.id.server_city);
        config = findViewById(R.id.config);
        username = findViewById(R.id.username);
        password = findViewById(R.id.password);
        btn_add_custom_server = findViewById(R.id.btn_add_custom_server);
    }

    private void setupToolbar() {
        title = findViewById(R.id.toolbar_title);
        back = findViewById(R.id.toolbar_back);
        root = findViewById(R.id.toolbar);

        title.setText("Add Custom Server");
        back.setOnClickListener(this::closeFromBack);
        root.setOnClickListener(this::closeFromToolbar);
    }

    private void setupInputValidation() {
        btn_add_custom_server.setOnClickListener(this::submitServer);
    }

    private void configureServerType() {
        // For v2ray the credential fields are hidden and validation skips them. For ovpn and
        // open_connect both fields stay visible and are required.
        switch (type) {
            case "v2ray":
                config.setHint("V2ray Config");
                username.setVisibility(View.GONE);
                password.setVisibility(View.GONE);
                break;
            case "ovpn":
                config.setHint("Ovpn Config");
                break;
            case "open_connect":
                config.setHint("Server ip:port");
                break;
            default:
                Toast.makeText(this, "Unknown error!", Toast.LENGTH_SHORT).show();
                // finish() only schedules the close; onCreate still returns normally after this
                // switch.
                finish();
        }
    }

    private void submitServer(View view) {
        if (validateInputs()) {
            saveCustomServer();
        }
    }

    private void closeFromToolbar(View view) {
        finish();
    }

    private void closeFromBack(View view) {
        finish();
    }

    /**
     * Checks stop at the first failure, so each tap shows at most one error. For example, with
     * type ovpn and name, city and config filled but username blank, the username field gets focus
     * and its error, and the password is not checked yet.
     */
    private boolean validateInputs() {
        String serverName = server_name.getText().toString();
        String countryName = this.server_city.getText().toString();
        String configText = config.getText().toString();
        String usernameText = username.getText().toString();
        String passwordText = password.getText().toString();

        if (serverName.isEmpty()) {
            server_name.requestFocus();
            server_name.setError("Valid name required!");
            return false;
        }

        if (countryName.isEmpty()) {
            server_city.requestFocus();
            server_city.setError("Valid name required!");
            return false;
        }

        if (configText.isEmpty()) {
            config.requestFocus();
            config.setError("Valid config is required!");
            return false;
        }

        if (!type.equals("v2ray") && usernameText.isEmpty()) {
            username.requestFocus();
            username.setError("Valid username is required!");
            return false;
        }

        if (!type.equals("v2ray") && passwordText.isEmpty()) {
            password.requestFocus();
            password.setError("Valid password is required!");
            return false;
        }

        return true;
    }

    private void saveCustomServer() {
        CustomServerInstance customServerInstance = new CustomServerInstance(
                server_name.getText().toString(),
                server_city.getText().toString(),
                config.getText().toString(),
                username.getText().toString(),
                password.getText().toString(),
                type
        );

        // New entries are not compared with existing ones, so the same server can be saved more
        // than once across visits. The full list is serialised, not just the new entry, so the
        // stored string matches the in-memory list after this call.
        CustomFragment.customServerInstances.add(customServerInstance);
        String customServers = new Gson().toJson(CustomFragment.customServerInstances);
        helper.putString("custom_servers", customServers);

        Toast.makeText(this, "Server added!", Toast.LENGTH_SHORT).show();
        finish();
    }
}
