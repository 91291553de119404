/*
 * Opens SettingsActivity from the VOD screen by retargeting the activity's detailIntent and
 * starting it.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.SettingsActivity;
import com.obmemex.mavenxc.VodActivity;

public class VodSettingsClickListener implements View.OnClickListener {

    public final VodActivity activity;
    public VodSettingsClickListener(VodActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        // Overwrites any LoginActivity target that the login listener may have left on the same
        // intent.
        activity.detailIntent.setClass(activity.getApplicationContext(), SettingsActivity.class);
        activity.startActivity(activity.detailIntent);
    }
}
