/*
 * On a click, shows a fixed toast, then points the EPG activity's shared launchIntent at
 * LoginActivity and starts it.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.EpgActivity;
import com.obmemex.mavenxc.LoginActivity;

public class EpgLoginClickListener implements View.OnClickListener {

    public final EpgActivity activity;
    public EpgLoginClickListener(EpgActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        ToastHelper.showToast(activity.getApplicationContext(), "User content has been updated.");
        // setClass replaces only the target component, so anything else already on launchIntent
        // goes along to LoginActivity.
        activity.launchIntent.setClass(activity.getApplicationContext(), LoginActivity.class);
        activity.startActivity(activity.launchIntent);
    }
}
