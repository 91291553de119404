/*
 * Gives a settings view a click handler that keeps no state and takes no action. Attaching it with
 * setOnClickListener still marks the view clickable.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.SettingsActivity;

public class SettingsUpdatePlaceholderListener implements View.OnClickListener {
    public SettingsUpdatePlaceholderListener(SettingsActivity activity) {
    }

    /**
     * Does nothing on click; the activity argument is not kept.
     */
    @Override
    public void onClick(View v) {
    }
}
