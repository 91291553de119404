/*
 * Shows or hides the live screen's search box on each click, using its enabled flag to tell which
 * state it is in.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.LiveActivity;

public class LiveVisibilityToggleClickListener implements View.OnClickListener {

    public final LiveActivity activity;

    @Override
    public void onClick(View v) {
        // The branch reads only the enabled flag, so visibility and enabled must always be changed
        // together or the toggle falls out of step.
        if (activity.searchBox.isEnabled()) {
            activity.searchBox.setVisibility(View.GONE);
            activity.searchBox.setEnabled(false);
        } else {
            activity.searchBox.setVisibility(View.VISIBLE);
            activity.searchBox.setEnabled(true);
        }
    }

    public LiveVisibilityToggleClickListener(LiveActivity activity) {
        this.activity = activity;
    }
}
