package app.ui;

import android.view.View;

import com.obmemex.mavenxc.SeriesActivity;
import com.obmemex.mavenxc.SettingsActivity;

public class SeriesSettingsClickListener implements View.OnClickListener {
    private final SeriesActivity activity;

    public SeriesSettingsClickListener(SeriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // navigationIntent is shared with other listeners, so extras left on it are also sent to
        // SettingsActivity.
        activity.navigationIntent.setClass(activity.getApplicationContext(), SettingsActivity.class);
        activity.startActivity(activity.navigationIntent);
    }
}
