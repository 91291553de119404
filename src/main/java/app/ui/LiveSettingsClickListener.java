/*
 * Handles a click on the live screen's settings control by pausing the player, then either showing
 * the ad held by activity.adsLoader or opening SettingsActivity.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.LiveActivity;
import com.obmemex.mavenxc.SettingsActivity;

public class LiveSettingsClickListener implements View.OnClickListener {

    public final LiveActivity activity;

    @Override
    public void onClick(View v) {
        // Playback is paused on every click. A loaded ad is shown instead of navigating, so
        // settings opens only when no ad is ready.
        activity.player.setPlayWhenReady(false);
        if (activity.adsLoader.isLoaded()) {
            activity.adsLoader.show();
        } else {
            // The activity's own intent is reused and only retargeted, so any extras already on it
            // reach SettingsActivity.
            activity.intent.setClass(activity.getApplicationContext(), SettingsActivity.class);
            activity.startActivity(activity.intent);
        }
    }

    public LiveSettingsClickListener(LiveActivity activity) {
        this.activity = activity;
    }
}
