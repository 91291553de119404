/*
 * Click listener for SettingsActivity whose onClick body is empty, so a click changes no state.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.SettingsActivity;

public class SettingsHeaderClickListener implements View.OnClickListener {
    /**
     * Clicks are ignored, and the activity argument is not retained.
     */
    public SettingsHeaderClickListener(SettingsActivity activity) {
    }

    @Override
    public void onClick(View v) {

    }
}
