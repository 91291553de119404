/*
 * Handles a click in SettingsActivity by showing a toast and then starting LoginActivity through
 * the activity's shared intent; the activity reference is its only state.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.LoginActivity;
import com.obmemex.mavenxc.SettingsActivity;

import v5.StringLookup;

public class SettingsLogoutClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsLogoutClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows a looked-up message, then sends the shared forward intent to the login screen, keeping
     * any extras already on it.
     */
    @Override
    public void onClick(View v) {
        String message = StringLookup.lookup(-57893223733458L);
        ToastHelper.showToast(activity.getApplicationContext(), message);
        // setClass replaces whatever target forwardIntent had, so the destination is fixed here
        // even if another handler aimed it elsewhere.
        activity.forwardIntent.setClass(activity.getApplicationContext(), LoginActivity.class);
        activity.startActivity(activity.forwardIntent);
    }
}
