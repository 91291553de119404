/*
 * Click handler that leaves SettingsActivity for LoginActivity. The activity reference held below
 * is its only state, and it changes no preference data.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.LoginActivity;
import com.obmemex.mavenxc.SettingsActivity;

import strings.StringLookup;

public class SettingsLogoutIconListener implements View.OnClickListener {

    /**
     * Supplies the application context, forwardIntent and startActivity, and is read only inside
     * onClick.
     */
    public final SettingsActivity settingsActivity;

    public SettingsLogoutIconListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void onClick(View view) {
        // Shows the toast, then reuses the shared forwardIntent aimed at LoginActivity. Extras
        // already on that intent travel along.
        ToastHelper.showToast(settingsActivity.getApplicationContext(),StringLookup.lookup(-56042092828882L));
                            
                            // Runs before startActivity because the intent is started with
                            // whatever class it holds at that moment.
                            settingsActivity.forwardIntent.setClass(settingsActivity.getApplicationContext(),LoginActivity.class);
                            settingsActivity.startActivity(settingsActivity.forwardIntent);
    }
}
