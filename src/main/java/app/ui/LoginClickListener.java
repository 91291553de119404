package app.ui;

import android.view.View;

import com.obmemex.mavenxc.LoginActivity;

/**
 * Keeps no reference to the activity, and clicks have no effect.
 */
public class LoginClickListener implements View.OnClickListener {
    public LoginClickListener(LoginActivity activity) {}

    @Override
    public void onClick(View view) {
    }
}
