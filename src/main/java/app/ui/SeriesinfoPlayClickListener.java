/*
 * Hands playback to another app. It fills the activity's playIntent with a looked-up action and a
 * URI, which is a looked-up prefix followed by a string extra of the launching intent, restricts
 * it to one looked-up package and starts it.
 */
package app.ui;

import android.net.Uri;
import android.view.View;

import com.obmemex.mavenxc.SeriesinfoActivity;
import v5.StringLookup;

public class SeriesinfoPlayClickListener implements View.OnClickListener {
    private final SeriesinfoActivity activity;

    public SeriesinfoPlayClickListener(SeriesinfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            activity.playIntent.setAction(StringLookup.lookup(-50256771881170L));
            activity.playIntent.setData(Uri.parse(StringLookup.lookup(-50372735998162L).concat(activity.getIntent().getStringExtra(StringLookup.lookup(-50492995082450L)))));
            // If that package is absent or cannot handle the intent, startActivity throws and the
            // catch below shows a toast.
            activity.playIntent.setPackage(StringLookup.lookup(-50561714559186L));
            activity.startActivity(activity.playIntent);
        } catch (Exception e) {
            ToastHelper.showToast(activity.getApplicationContext(), StringLookup.lookup(-50677678676178L));
        }
    }
}
