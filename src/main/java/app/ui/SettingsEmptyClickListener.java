package app.ui;

import android.view.View;

import com.obmemex.mavenxc.SettingsActivity;

public class SettingsEmptyClickListener implements View.OnClickListener {
    /**
     * Clicks are ignored, and the activity argument is not retained.
     */
    public SettingsEmptyClickListener(SettingsActivity activity) {
    }

    @Override
    public void onClick(View v) {

    }
}
