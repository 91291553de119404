/*
 * Shows a toast whose message comes from StringLookup.decode, then opens LoginActivity through the
 * VOD activity's shared detailIntent.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.LoginActivity;
import com.obmemex.mavenxc.VodActivity;

import strings.StringLookup;

public class VodLoginClickListener implements View.OnClickListener {

    public final VodActivity activity;
    public VodLoginClickListener(VodActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        ToastHelper.showToast(activity.getApplicationContext(), StringLookup.decode(-60337060124882L));
        // VodSettingsClickListener also retargets detailIntent, so the class is set before every
        // start.
        activity.detailIntent.setClass(activity.getApplicationContext(), LoginActivity.class);
        activity.startActivity(activity.detailIntent);
    }
}
