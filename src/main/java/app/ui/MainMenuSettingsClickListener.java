/*
 * Handles the main-menu settings button: it closes the menu panel if the panel is open, and
 * otherwise opens SettingsActivity.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.MainMenuActivity;
import com.obmemex.mavenxc.SettingsActivity;

public class MainMenuSettingsClickListener implements View.OnClickListener {

    public final MainMenuActivity activity;
    public MainMenuSettingsClickListener(MainMenuActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        // An open panel takes priority, so a click while it is open only closes it, and a second
        // click is needed to reach settings.
        if (activity.menuPanel.isOpen()) {
            activity.menuPanel.close();
        } else {
            activity.loginIntent.setClass(activity.getApplicationContext(), SettingsActivity.class);
            activity.startActivity(activity.loginIntent);
        }
    }
}
