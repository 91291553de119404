/*
 * Shows or hides the VOD search input on each click, using its enabled flag as the current state.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.VodActivity;

public class VodToggleClickListener implements View.OnClickListener {

    public final VodActivity activity;
    public VodToggleClickListener(VodActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        // Both branches change visibility and enabled state together, so after a click here the
        // two agree and the next click flips both back.
        boolean isEnabled = activity.searchInput.isEnabled();
        if (isEnabled) {
            activity.searchInput.setVisibility(View.GONE);
            activity.searchInput.setEnabled(false);
        } else {
            activity.searchInput.setVisibility(View.VISIBLE);
            activity.searchInput.setEnabled(true);
        }
    }
}
