package app.ui;

import android.view.View;

import com.obmemex.mavenxc.SeriesinfoActivity;
import com.obmemex.mavenxc.SettingsActivity;

/**
 * Opens the settings screen from series info by pointing the activity's shared navigationIntent at
 * SettingsActivity and starting it; setClass keeps any extras already set on it.
 */
public class SeriesinfoSettingsClickListener implements View.OnClickListener {

    public final SeriesinfoActivity activity;

    @Override
    public void onClick(View v) {
        activity.navigationIntent.setClass(activity.getApplicationContext(), SettingsActivity.class);
        activity.startActivity(activity.navigationIntent);
    }

    public SeriesinfoSettingsClickListener(SeriesinfoActivity activity) {
        this.activity = activity;
    }
}
