/*
 * Each click toggles the series search field between shown and enabled and hidden and disabled.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.SeriesActivity;

public class VisibilityToggleListener implements View.OnClickListener {
    public final SeriesActivity activity;

    public VisibilityToggleListener(SeriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The enabled flag, not the visibility, is the state checked, so both are always changed
        // together to keep them in step.
        if (activity.searchField.isEnabled()) {
            activity.searchField.setVisibility(View.GONE);
            activity.searchField.setEnabled(false);
        } else {
            activity.searchField.setVisibility(View.VISIBLE);
            activity.searchField.setEnabled(true);
        }
    }
}
