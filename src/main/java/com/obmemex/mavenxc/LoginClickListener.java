/*
 * Handles the login button. It checks that the server, password and username fields are filled,
 * saves credentials to infoPrefs and copies them as extras onto loginIntent. It then sends the
 * request through loadHelper, with loginCallback as the callback. The two branches differ only in
 * what they store and which values build the request url; both then disable the button and show an
 * indeterminate progress dialog. If any field is empty, nothing is stored or sent and a toast is
 * shown instead. All state lives on the activity, which this listener reads and writes directly.
 */
package com.obmemex.mavenxc;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;

import strings.StringLookup;
import app.ui.ToastHelper;

/**
 * Sends the login request. loginMode, set by the mode buttons in LoginConfigCallback, picks
 * how it is built.
 */
public class LoginClickListener implements View.OnClickListener {

    /**
     * The login screen whose fields, prefs, intent, helper and dialog this listener uses.
     */
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity loginactivity) {
        activity = loginactivity;
    }

    @Override
    public void onClick(View view) {
        // In mode 1 the hidden username field gets a fixed value first, so the emptiness check below
        // passes.
        if (activity.loginMode == 1) {
            activity.usernameEdit.setText(StringLookup.lookup(-17567775791314L));
        }
        // TextUtils.isEmpty treats null and zero-length text alike, so an untouched field fails
        // the check.
        if (!TextUtils.isEmpty(activity.serverEdit.getText().toString()) && !TextUtils.isEmpty(activity.passwordEdit.getText().toString()) && !TextUtils.isEmpty(activity.usernameEdit.getText().toString())) {
            if (activity.loginMode == 1) {
                // In mode 1 the password is saved twice: once with a fixed suffix under one key,
                // and once unchanged under another.
                activity.infoPrefs.edit().putString(StringLookup.lookup(-17657970104530L), activity.passwordEdit.getText().toString().concat(StringLookup.lookup(-17696624810194L))).apply();
                activity.loginIntent.putExtra(StringLookup.lookup(-17730984548562L), activity.passwordEdit.getText().toString().concat(StringLookup.lookup(-17769639254226L)));
                activity.infoPrefs.edit().putString(StringLookup.lookup(-17803998992594L), activity.passwordEdit.getText().toString()).apply();
                // The value read back here was written by apply() just above; apply updates the
                // in-memory prefs at once, so this read sees it.
                activity.loginIntent.putExtra(StringLookup.lookup(-17842653698258L), activity.infoPrefs.getString(StringLookup.lookup(-17889898338514L), StringLookup.lookup(-17937142978770L)));
                activity.loginIntent.putExtra(StringLookup.lookup(-17941437946066L), activity.passwordEdit.getText().toString());
                activity.loginIntent.putExtra(StringLookup.lookup(-17980092651730L), StringLookup.lookup(-18001567488210L));
                // The url joins the server field, the password field twice and
                // LoginActivity.getMacAddress().
                activity.loadHelper.request(StringLookup.lookup(-18027337291986L), activity.serverEdit.getText().toString().concat(StringLookup.lookup(-18044517161170L)).concat(activity.passwordEdit.getText().toString().concat(StringLookup.lookup(-18156186310866L).concat(activity.passwordEdit.getText().toString().concat(StringLookup.lookup(-18203430951122L)).concat(StringLookup.lookup(-18237790689490L).concat(LoginActivity.getMacAddress()))))), StringLookup.lookup(-18263560493266L), activity.loginCallback);
                // Disabling the button keeps further taps from sending another request while this
                // one is pending.
                activity.loginButton.setEnabled(false);
                activity.progressDialog = new ProgressDialog(activity);
                activity.progressDialog.setMax(30);
                activity.progressDialog.setTitle(StringLookup.lookup(-18869150882002L));
                activity.progressDialog.setMessage(StringLookup.lookup(-18912100554962L));
                // Indeterminate mode shows activity without a progress value, so nothing is
                // reported against the max of 30.
                activity.progressDialog.setIndeterminate(true);
                activity.progressDialog.setCancelable(true);
                activity.progressDialog.show();
            } else {
                // Mode 0 stores the username and password fields, then builds the request from
                // prefs rather than from the fields.
                activity.infoPrefs.edit().putString(StringLookup.lookup(-18272150427858L), activity.usernameEdit.getText().toString()).apply();
                activity.loginIntent.putExtra(StringLookup.lookup(-18310805133522L), activity.usernameEdit.getText().toString());
                activity.infoPrefs.edit().putString(StringLookup.lookup(-18349459839186L), activity.passwordEdit.getText().toString()).apply();
                // Read back from prefs, so the extra carries the username just saved from the
                // field.
                activity.loginIntent.putExtra(StringLookup.lookup(-18388114544850L), activity.infoPrefs.getString(StringLookup.lookup(-18435359185106L), StringLookup.lookup(-18482603825362L)));
                activity.loginIntent.putExtra(StringLookup.lookup(-18486898792658L), activity.passwordEdit.getText().toString());
                activity.loginIntent.putExtra(StringLookup.lookup(-18525553498322L), StringLookup.lookup(-18547028334802L));
                // Here the url joins the server field, the username and password just saved to
                // prefs, and LoginActivity.getMacAddress().
                activity.loadHelper.request(StringLookup.lookup(-18572798138578L), activity.serverEdit.getText().toString().concat(StringLookup.lookup(-18589978007762L)).concat(activity.infoPrefs.getString(StringLookup.lookup(-18701647157458L), StringLookup.lookup(-18740301863122L)).concat(StringLookup.lookup(-18744596830418L).concat(activity.infoPrefs.getString(StringLookup.lookup(-18791841470674L), StringLookup.lookup(-18830496176338L)).concat(StringLookup.lookup(-18834791143634L).concat(LoginActivity.getMacAddress()))))), StringLookup.lookup(-18860560947410L), activity.loginCallback);
                activity.loginButton.setEnabled(false);
                activity.progressDialog = new ProgressDialog(activity);
                activity.progressDialog.setMax(30);
                activity.progressDialog.setTitle(StringLookup.lookup(-18869150882002L));
                activity.progressDialog.setMessage(StringLookup.lookup(-18912100554962L));
                activity.progressDialog.setIndeterminate(true);
                activity.progressDialog.setCancelable(true);
                activity.progressDialog.show();
            }
        } else {
            // Reached when any of the three fields is empty; no pref, extra or request is written.
            ToastHelper.showToast(activity.getApplicationContext(), StringLookup.lookup(-17597840562386L));
        }
    }
}
