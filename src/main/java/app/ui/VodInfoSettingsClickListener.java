/*
 * Starts SettingsActivity on click by retargeting the activity's shared playIntent, the same
 * intent the login listener retargets; any extras on it are carried along.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.SettingsActivity;
import com.obmemex.mavenxc.VodInfoActivity;

public class VodInfoSettingsClickListener implements  View.OnClickListener {

    public final VodInfoActivity activity;
    @Override
    public void onClick(View v) {
        activity.playIntent.setClass(activity.getApplicationContext(), SettingsActivity.class);
        activity.startActivity(activity.playIntent);
    }

    public VodInfoSettingsClickListener(VodInfoActivity activity){
        this.activity = activity;
    }

}
