/*
 * Click handler that moves from LoginActivity to SwitchUserActivity, reusing the activity's
 * loginIntent so the extras it already carries go along.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.LoginActivity;
import com.obmemex.mavenxc.SwitchUserActivity;

public class LoginSwitchUserClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginSwitchUserClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // setClass alters loginIntent itself, not a copy.
        activity.loginIntent.setClass(activity.getApplicationContext(), SwitchUserActivity.class);
        activity.startActivity(activity.loginIntent);
    }
}
