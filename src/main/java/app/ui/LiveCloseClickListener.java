/*
 * A click pauses the live activity's player and then finishes that activity.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.LiveActivity;

public class LiveCloseClickListener implements View.OnClickListener {
    private final LiveActivity activity;

    public LiveCloseClickListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // setPlayWhenReady(false) pauses playback without releasing the player.
        activity.player.setPlayWhenReady(false);
        activity.finish();
    }
}
