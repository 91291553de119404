/*
 * Shows or hides the EPG search field on each click, using its enabled flag as the current state.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.EpgActivity;

public class EpgToggleClickListener implements View.OnClickListener {

    public final EpgActivity activity;
    public EpgToggleClickListener(EpgActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        // Both branches change visibility and enabled state together, so after a click here the
        // two agree and the next click flips both back.
        boolean isEnabled = activity.searchField.isEnabled();
        if(isEnabled) {
            activity.searchField.setVisibility(View.GONE);
            activity.searchField.setEnabled(false);
        } else {
            activity.searchField.setVisibility(View.VISIBLE);
            activity.searchField.setEnabled(true);
        }
    }
}
