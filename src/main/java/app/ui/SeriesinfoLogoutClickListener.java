package app.ui;

import android.view.View;

import com.obmemex.mavenxc.LoginActivity;
import com.obmemex.mavenxc.SeriesinfoActivity;

import strings.StringLookup;

/**
 * Handles logout from the series info screen: shows a short message, then points navigationIntent
 * at LoginActivity and starts it.
 */
public class SeriesinfoLogoutClickListener implements View.OnClickListener {

    public final SeriesinfoActivity activity;

    @Override
    public void onClick(View v) {
        // The message is shown before navigation starts; its text comes from StringLookup by a
        // fixed id.
        ToastHelper.showToast(activity.getApplicationContext(), StringLookup.get(-52030593374418L));
        // Only the target changes, so extras already on the intent are passed to login.
        activity.navigationIntent.setClass(activity.getApplicationContext(), LoginActivity.class);
        activity.startActivity(activity.navigationIntent);
    }

    public SeriesinfoLogoutClickListener(SeriesinfoActivity activity) {
        this.activity = activity;
    }
}
