package app.ui;

import android.view.View;

import com.obmemex.mavenxc.LoginActivity;
import com.obmemex.mavenxc.SeriesActivity;

public class SeriesLoginClickListener implements View.OnClickListener {
    private final SeriesActivity activity;

    public SeriesLoginClickListener(SeriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // navigationIntent is shared with other listeners, so extras left on it are also sent to
        // LoginActivity.
        activity.navigationIntent.setClass(activity.getApplicationContext(), LoginActivity.class);
        activity.startActivity(activity.navigationIntent);
    }
}
