package app.ui;

import android.view.View;

import com.obmemex.mavenxc.SettingsActivity;

public class SettingsNoOpClickListener implements View.OnClickListener {
    /**
     * Clicks are ignored, and the activity argument is not retained.
     */
    public SettingsNoOpClickListener(SettingsActivity activity) {
    }

    @Override
    public void onClick(View v) {

    }
}
