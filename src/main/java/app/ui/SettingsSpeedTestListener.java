/*
 * On click, SpeedTestActivity opens by retargeting the settings activity's shared forwardIntent,
 * so any extras already on that intent go along with it.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.SettingsActivity;
import com.obmemex.mavenxc.SpeedTestActivity;

public class SettingsSpeedTestListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsSpeedTestListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.forwardIntent.setClass(activity.getApplicationContext(), SpeedTestActivity.class);
        activity.startActivity(activity.forwardIntent);
    }
}
