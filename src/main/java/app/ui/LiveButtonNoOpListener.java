package app.ui;

import android.view.View;

import com.obmemex.mavenxc.LiveActivity;

/**
 * Consumes clicks and does nothing. The activity argument is ignored.
 */
public class LiveButtonNoOpListener implements View.OnClickListener {
    public LiveButtonNoOpListener(LiveActivity liveActivity) {
    }
    @Override
    public void onClick(View v) {
    }
}
