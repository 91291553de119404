/*
 * Sends the user from VodInfoActivity to LoginActivity after a looked-up toast. It reuses the
 * activity's playIntent rather than building a new intent.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.LoginActivity;
import com.obmemex.mavenxc.VodInfoActivity;

import strings.StringLookup;

/**
 * Shows a toast, then starts LoginActivity with activity.playIntent, so any extras already on that
 * intent go with it.
 */
public class VodInfoUpdateClickListener implements View.OnClickListener {
    public final VodInfoActivity activity;

    public VodInfoUpdateClickListener(VodInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ToastHelper.showToast(activity.getApplicationContext(), StringLookup.decode(-83770401691858L));
        // setClass overwrites the intent's component, so any earlier target of playIntent is
        // replaced until something sets it again.
        activity.playIntent.setClass(activity.getApplicationContext(), LoginActivity.class);
        activity.startActivity(activity.playIntent);
    }
}
