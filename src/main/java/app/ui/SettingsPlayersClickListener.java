/*
 * Opens PlayersActivity from settings, reusing the activity's forwardIntent with its target class
 * replaced.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.PlayersActivity;
import com.obmemex.mavenxc.SettingsActivity;

public class SettingsPlayersClickListener implements View.OnClickListener {

    public final SettingsActivity activity;
    public SettingsPlayersClickListener(SettingsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        // Setting the class here overrides whatever target the languages listener last gave the
        // same intent.
        activity.forwardIntent.setClass(activity.getApplicationContext(), PlayersActivity.class);
        activity.startActivity(activity.forwardIntent);
    }

}
