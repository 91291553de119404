/*
 * Opens LanguagesActivity from settings by pointing the activity's shared forwardIntent at it and
 * starting it.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.LanguagesActivity;
import com.obmemex.mavenxc.SettingsActivity;

public class SettingsLanguagesClickListener implements View.OnClickListener {

    public final SettingsActivity activity;
    public SettingsLanguagesClickListener(SettingsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // forwardIntent is shared with SettingsPlayersClickListener, so the target class must be
        // set on each click.
        activity.forwardIntent.setClass(activity.getApplicationContext(), LanguagesActivity.class);
        activity.startActivity(activity.forwardIntent);
    }

}
