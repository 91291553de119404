package app.ui;

import android.view.View;

import com.obmemex.mavenxc.LiveActivity;

/**
 * Consumes clicks and does nothing. The activity argument is ignored.
 */
public class LiveViewNoOpListener implements View.OnClickListener {
    public LiveViewNoOpListener(LiveActivity liveActivity) {
    }
    @Override
    public void onClick(View v) {
    }
}
