/*
 * Handles the result of the login request. A response body that contains an expected marker counts
 * as success, and the activity's loginIntent then opens MainMenuActivity. A body without the
 * marker shows the invalid-login message, and onFailure shows the invalid-server message instead.
 */
package com.obmemex.mavenxc;

import app.ui.PrefsWriter;
import app.ui.ToastHelper;
import strings.StringLookup;

public class LoginResponseHandler implements ApiRequester.ResponseCallback {
    public final LoginActivity loginActivity;

    public LoginResponseHandler(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onSuccess(String urlPath, String responseBody) {
        // Success is a plain substring test, so the marker anywhere in the body is enough.
        if (responseBody.contains(StringLookup.lookup(-16425314490578L))) {
            ToastHelper.showToast(loginActivity.getApplicationContext(),
                    loginActivity.getString(R.string.login_success)
                    .concat(StringLookup.lookup(-16541278607570L))
                    .concat(loginActivity.passwordEdit.getText().toString()));

            // The username field is filled from the password field's text plus a suffix.
            loginActivity.usernameEdit.setText(loginActivity.passwordEdit.getText().toString().concat(
                    StringLookup.lookup(-16549868542162L)));

            // A new infoPrefs editor and a looked-up value are handed to PrefsWriter before the
            // screen is left.
            PrefsWriter.putDecodedString(-16609998084306L,
                    loginActivity.infoPrefs.edit(),
                    StringLookup.lookup(-16584228280530L));

            // loginIntent belongs to the activity, so its target class is set here on each success
            // before it is started.
            loginActivity.loginIntent.setClass(loginActivity.getApplicationContext(),
                    MainMenuActivity.class);

            // A loginMode of 1.0 picks one extra for the menu screen, and any other value, 0
            // included, picks the other.
            if (loginActivity.loginMode == 1.0) {
                loginActivity.loginIntent.putExtra(StringLookup.lookup(-16631472920786L),
                        StringLookup.lookup(-16640062855378L));
            }
            else {
                loginActivity.loginIntent.putExtra(StringLookup.lookup(-16648652789970L),
                        StringLookup.lookup(-16657242724562L));
            }

            // As on the two failure paths, the dialog goes and the button is usable again, so
            // the screen is ready when the user comes back to it.
            loginActivity.progressDialog.dismiss();
            loginActivity.loginButton.setEnabled(true);
            // The menu screen is started last, after the dialog is dismissed.
            loginActivity.startActivity(loginActivity.loginIntent);
        }
        else {
            ToastHelper.showToast(loginActivity.getApplicationContext(),
                    loginActivity.getString(R.string.invalid_login));
            loginActivity.loginButton.setEnabled(true);
            loginActivity.progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(String urlPath, String errorMessage) {
        loginActivity.progressDialog.dismiss();
        ToastHelper.showToast(loginActivity.getApplicationContext(),
                loginActivity.getString(R.string.invalid_server));
        loginActivity.loginButton.setEnabled(true);
    }
}
