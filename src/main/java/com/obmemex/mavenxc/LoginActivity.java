/*
 * Sets up the login form. It finds the views, opens the info and login prefs, attaches a focus
 * animator to each field and button, and installs the click listeners and both response callbacks.
 * The configuration request is sent last, because its callback reads the buttons, fields and prefs
 * assigned here. getMacAddress is static and uses no activity state.
 */
package com.obmemex.mavenxc;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashMap;

import app.ui.LoginButtonFocusAnimator;
import app.ui.LoginLayoutNoOpClickListener;
import app.ui.LoginMessageFocusAnimator;
import app.ui.LoginPasswordFocusAnimator;
import app.ui.LoginServerFocusAnimator;
import app.ui.LoginSwitchUserClickListener;
import app.ui.LoginSwitchUserFocusAnimator;
import app.ui.LoginUsernameFocusAnimator;

/**
 * Login screen. The configuration request sent on create wires the two mode buttons
 * (LoginConfigCallback); the login button sends the login request (LoginClickListener), whose
 * answer LoginResponseHandler handles.
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * Static, so other classes such as LoginConfigCallback reach it through the class; it is
     * reassigned on each onCreate.
     */
    public static SharedPreferences prefs;

    public EditText serverEdit;
    public EditText usernameEdit;
    public EditText passwordEdit;
    public Button loginButton;
    public Button switchUserButton;
    public Button dns1Button;
    public Button dns2Button;
    public TextView messageView;
    public SharedPreferences infoPrefs;
    public Intent loginIntent = new Intent();
    public Intent updateIntent = new Intent();
    /**
     * Empty until LoginConfigCallback replaces it with the parsed response, so lookups before that
     * return null.
     */
    public HashMap<String, Object> config = new HashMap<>();
    /**
     * Login mode: 0 with the username field shown, 1 with it hidden.
     */
    public double loginMode = 0;
    public ProgressDialog progressDialog;
    public ApiRequester loadHelper;
    public ApiRequester.ResponseCallback loginCallback;
    public ApiRequester.ResponseCallback configCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);

        LinearLayout mainLayout = findViewById(R.id.linear1);
        serverEdit = findViewById(R.id.edittext1);
        usernameEdit = findViewById(R.id.edittext2);
        passwordEdit = findViewById(R.id.edittext3);
        loginButton = findViewById(R.id.button1);
        switchUserButton = findViewById(R.id.button2);
        dns1Button = findViewById(R.id.button3);
        dns2Button = findViewById(R.id.button4);
        messageView = findViewById(R.id.textview1);

        // MODE_PRIVATE limits both stores to this app.
        infoPrefs = getSharedPreferences("info", Activity.MODE_PRIVATE);
        prefs = getSharedPreferences("login", Activity.MODE_PRIVATE);
        loadHelper = new ApiRequester(this);

        usernameEdit.setOnFocusChangeListener(new LoginUsernameFocusAnimator(this));
        serverEdit.setOnFocusChangeListener(new LoginServerFocusAnimator(this));
        passwordEdit.setOnFocusChangeListener(new LoginPasswordFocusAnimator(this));
        loginButton.setOnFocusChangeListener(new LoginButtonFocusAnimator(this));
        switchUserButton.setOnFocusChangeListener(new LoginSwitchUserFocusAnimator(this));
        messageView.setOnFocusChangeListener(new LoginMessageFocusAnimator(this));
        mainLayout.setOnClickListener(new LoginLayoutNoOpClickListener(this));
        loginButton.setOnClickListener(new LoginClickListener(this));
        switchUserButton.setOnClickListener(new LoginSwitchUserClickListener(this));
        loginCallback = new LoginResponseHandler(this);
        configCallback = new LoginConfigCallback(this);

        // Sent only after every listener and callback is in place, since the answer rewires
        // dns1Button and dns2Button, clicks one of them and may disable loginButton.
        loadHelper.request("GET", "https://api.example/api/config.php?id=APP_ID", "", configCallback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The first hardware address among the network interfaces, as colon-separated hex, or an empty
     * string when none has one.
     */
    public static String getMacAddress() {
        // Any exception while listing or reading interfaces ends the search, and the empty string
        // below is returned.
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] address = networkInterface.getHardwareAddress();
                // Interfaces without an address are skipped, so the first one that has bytes is
                // used.
                if (address == null || address.length == 0) continue;
                StringBuilder mac = new StringBuilder();
                for (byte b : address) {
                    // %02X gives each byte two uppercase hex digits, read as unsigned, and a colon
                    // follows.
                    mac.append(String.format("%02X:", b));
                }
                // Drops the trailing colon. Example: the bytes 0x02, 0x1A and 0xFF build 02:1A:FF:
                // and return 02:1A:FF.
                return mac.substring(0, mac.length() - 1);
            }
        } catch (Exception e) {
        }
        return "";
    }
}
