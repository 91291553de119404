/*
 * No-op click handler for SettingsActivity; the class stores nothing and ignores the clicked view.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.SettingsActivity;

public class SettingsAppLinkPlaceholderListener implements View.OnClickListener {
    /**
     * Clicks are ignored, and the activity argument is not retained.
     */
    public SettingsAppLinkPlaceholderListener(SettingsActivity activity) {
    }

    @Override
    public void onClick(View v) {

    }
}
