/*
 * Back button on the series info screen: a click does the same as the system back press by calling
 * the activity's onBackPressed.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.SeriesinfoActivity;

public class SeriesinfoBackClickListener implements View.OnClickListener {
    private final SeriesinfoActivity activity;

    public SeriesinfoBackClickListener(SeriesinfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
