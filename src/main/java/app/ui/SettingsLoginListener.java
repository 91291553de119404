/*
 * Opens the login screen from settings through the activity's forwardIntent. Because the intent is
 * reused, any extras or flags already on it go along.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.LoginActivity;
import com.obmemex.mavenxc.SettingsActivity;

public class SettingsLoginListener implements View.OnClickListener {

    public final SettingsActivity settingsActivity;

    public SettingsLoginListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void onClick(View view) {
        settingsActivity.forwardIntent.setClass(settingsActivity.getApplicationContext(),LoginActivity.class);
                                settingsActivity.startActivity(settingsActivity.forwardIntent);
    }
}
