/*
 * Gives a login screen layout a click handler with an empty body, so its clicks cause no action.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.LoginActivity;

/**
 * Keeps no reference to the activity, and clicks have no effect.
 */
public class LoginLayoutNoOpClickListener implements View.OnClickListener {
    public LoginLayoutNoOpClickListener(LoginActivity activity) {}

    @Override
    public void onClick(View view) {
    }
}
