/*
 * Turns the configuration response into the state the login buttons depend on. Both mode handlers
 * read activity.config when tapped, not when wired. One handler is clicked programmatically right
 * after wiring, so loginMode, field visibility and the stored mode prefs are set before the user
 * acts. The update check runs last and can only disable loginButton.
 */
package com.obmemex.mavenxc;

import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import strings.StringLookup;
import app.ui.MapStringReader;
import app.ui.PrefsWriter;

/**
 * Handles the login-config response. It keeps the parsed map on the activity, wires the two mode
 * buttons, restores the saved mode and may block login.
 */
public class LoginConfigCallback implements ApiRequester.ResponseCallback {

    /**
     * The login screen whose fields, buttons, prefs and config this callback reads and replaces.
     */
    public final LoginActivity activity;

    public LoginConfigCallback(LoginActivity loginactivity) {
        activity = loginactivity;
    }

    /**
     * A body that does not parse as a JSON object makes fromJson throw, and a missing key makes a
     * later toString throw. In either case the buttons are left unwired.
     */
    @Override
    public void onSuccess(String url, String responseBody) {
        // This must run first, because every later lookup here and in the button handlers reads
        // activity.config.
        activity.config = new Gson().fromJson(responseBody, new TypeToken<HashMap<String, Object>>() {
        }.getType());

        // setOnClickListener replaces any earlier handler, so a repeated response rewires the
        // buttons rather than stacking handlers.
        activity.infoPrefs.edit().putString(StringLookup.lookup(-17365912328402L), activity.config.get(StringLookup.lookup(-17413156968658L)).toString()).apply();
        activity.dns1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores a fixed value in infoPrefs. dns2's handler writes its own pair into both
                // infoPrefs and the static login prefs.
                PrefsWriter.putDecodedString(-16695897430226L, activity.infoPrefs.edit(), StringLookup.lookup(-16665832659154L));
                // Mode 0. LoginClickListener reads loginMode to decide which fields feed the
                // request.
                activity.loginMode = 0;
                // The address is read at tap time, so a later config response changes what the
                // next tap shows. A missing key throws here, after loginMode is already set.
                activity.serverEdit.setText((activity.config.get(StringLookup.lookup(-16721667234002L)).toString()));
                // Each handler colours both buttons, so the last tap decides both colours.
                activity.dns1Button.setBackgroundColor(Color.parseColor(StringLookup.lookup(-16743142070482L)));
                activity.dns2Button.setBackgroundColor(Color.parseColor(StringLookup.lookup(-16777501808850L)));
                activity.usernameEdit.setVisibility(View.VISIBLE);
                activity.passwordEdit.setHint(StringLookup.lookup(-16820451481810L));
                // Both field texts are set to fixed values, replacing whatever the user typed.
                activity.passwordEdit.setText(StringLookup.lookup(-16859106187474L));
                activity.usernameEdit.setText(StringLookup.lookup(-16863401154770L));
            }
        });
        activity.dns2Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Mode 1 hides the username field, because LoginClickListener fills it with a fixed
                // value in this mode.
                activity.loginMode = 1;
                activity.serverEdit.setText((activity.config.get(StringLookup.lookup(-16867696122066L)).toString()));
                activity.dns2Button.setBackgroundColor(Color.parseColor(StringLookup.lookup(-16893465925842L)));
                activity.dns1Button.setBackgroundColor(Color.parseColor(StringLookup.lookup(-16927825664210L)));
                // GONE also removes the field from the layout, not just from view.
                activity.usernameEdit.setVisibility(View.GONE);
                activity.passwordEdit.setHint(StringLookup.lookup(-16970775337170L));
                PrefsWriter.putDecodedString(-17056674683090L, LoginActivity.prefs.edit(), StringLookup.lookup(-17022314944722L));
                PrefsWriter.putDecodedString(-17095329388754L, activity.infoPrefs.edit(), StringLookup.lookup(-17065264617682L));
            }
        });
        // Replays a tap on the matching button so fields, hint and colours come back as last
        // chosen. Any stored value but the match falls to mode 0.
        if (activity.infoPrefs.getString(StringLookup.lookup(-17434631805138L), StringLookup.lookup(-17464696576210L)).equals(StringLookup.lookup(-17468991543506L)))
            activity.dns2Button.performClick();
        else
            activity.dns1Button.performClick();
        // Forced update: block login and open the update link on tap
        if (MapStringReader.getDecodedString(-17490466379986L, activity.config).equals(StringLookup.lookup(-17546300954834L))) {
            // Nothing in this class re-enables the button once the update flag matches.
            activity.loginButton.setEnabled(false);
            // The message becomes visible and tappable only in this case.
            activity.messageView.setVisibility(View.VISIBLE);
            activity.messageView.setText(activity.getString(R.string.force_update));
            activity.messageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.updateIntent.setAction(StringLookup.lookup(-17116804225234L));
                    // The link is read from config on each tap, not when the listener is attached.
                    activity.updateIntent.setData(Uri.parse((activity.config.get(StringLookup.lookup(-17232768342226L)).toString())));
                    // setPackage limits the update intent to one fixed app.
                    activity.updateIntent.setPackage(StringLookup.lookup(-17280012982482L));
                    activity.startActivity(activity.updateIntent);
                }
            });
        }
    }

    /**
     * Without a config the buttons get no handlers from this class, loginMode keeps its field
     * value and loginButton stays enabled.
     */
    @Override
    public void onFailure(String url, String error) {
    }
}
