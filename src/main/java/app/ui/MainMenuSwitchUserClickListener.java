/*
 * Opens the switch-user screen from the main menu by pointing the shared loginIntent at
 * SwitchUserActivity.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.MainMenuActivity;
import com.obmemex.mavenxc.SwitchUserActivity;

public class MainMenuSwitchUserClickListener implements View.OnClickListener {

    public final MainMenuActivity activity;

    @Override
    public void onClick(View v) {
        // Any exception from retargeting or starting is caught and dropped, so a failed launch
        // leaves the user on the menu instead of crashing.
        try {
            activity.loginIntent.setClass(activity.getApplicationContext(), SwitchUserActivity.class);
            activity.startActivity(activity.loginIntent);
        } catch (Exception unused) {
        }
    }

    public MainMenuSwitchUserClickListener(MainMenuActivity activity) {
        this.activity = activity;
    }
}
