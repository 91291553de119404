/*
 * Starts SeriesActivity from the main menu by reusing the activity's loginIntent, so extras
 * already put on that intent are delivered too.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.MainMenuActivity;
import com.obmemex.mavenxc.SeriesActivity;

public class MainMenuSeriesClickListener implements View.OnClickListener {
    private final MainMenuActivity activity;

    public MainMenuSeriesClickListener(MainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // setClass replaces any component that other listeners set earlier on the same
        // loginIntent.
        activity.loginIntent.setClass(activity.getApplicationContext(), SeriesActivity.class);
        activity.startActivity(activity.loginIntent);
    }
}
