/*
 * Opens SettingsActivity from the EPG screen by retargeting the activity's shared launchIntent and
 * starting it.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.EpgActivity;
import com.obmemex.mavenxc.SettingsActivity;

public class EpgSettingsClickListener implements View.OnClickListener {

    public final EpgActivity activity;
    public EpgSettingsClickListener(EpgActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        // launchIntent is also retargeted by EpgLoginClickListener, so the class must be set again
        // on every click.
        activity.launchIntent.setClass(activity.getApplicationContext(), SettingsActivity.class);
        activity.startActivity(activity.launchIntent);
    }

}
