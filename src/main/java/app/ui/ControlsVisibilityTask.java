/*
 * Each timer run posts a check to the UI thread and writes 1 into the shared one-element array
 * when the playback controller is visible, 0 otherwise.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.LiveActivity;

import java.util.TimerTask;

public class ControlsVisibilityTask extends TimerTask {
    public final LiveActivity activity;
    public final int[] visibleFlag;

    public ControlsVisibilityTask(LiveActivity activity, int[] visibleFlag) {
        this.activity = activity;
        this.visibleFlag = visibleFlag;
    }

    @Override
    public void run() {
        // The timer runs off the UI thread, so the view is read on the UI thread, and the flag
        // changes only after run has returned.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.playbackController.getVisibility() == View.VISIBLE) {
                    visibleFlag[0] = 1;
                } else {
                    visibleFlag[0] = 0;
                }
            }
        });
    }
}
