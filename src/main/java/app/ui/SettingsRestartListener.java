/*
 * Starts a fresh SettingsActivity through the activity's shared forwardIntent. The current
 * settings screen is not finished by this listener.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.SettingsActivity;

public class SettingsRestartListener implements View.OnClickListener {

    public final SettingsActivity settingsActivity;

    public SettingsRestartListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void onClick(View view) {
        settingsActivity.forwardIntent.setClass(settingsActivity.getApplicationContext(),SettingsActivity.class);
                                settingsActivity.startActivity(settingsActivity.forwardIntent);
    }
}
