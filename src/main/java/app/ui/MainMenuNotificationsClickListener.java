package app.ui;

import android.view.View;

import com.obmemex.mavenxc.MainMenuActivity;
import com.obmemex.mavenxc.NotificationsActivity;

/**
 * Reuses activity.loginIntent, the same field MainMenuSettingsOpener launches with. setClass replaces
 * any target left by an earlier launch.
 */
public class MainMenuNotificationsClickListener implements View.OnClickListener {
    public final MainMenuActivity activity;

    public MainMenuNotificationsClickListener(MainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loginIntent.setClass(activity.getApplicationContext(), NotificationsActivity.class);
        activity.startActivity(activity.loginIntent);
    }
}
