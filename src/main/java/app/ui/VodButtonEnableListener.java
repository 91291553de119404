/*
 * A click turns the activity's btn_play back on. setEnabled(true) has no further effect once the
 * button is enabled, so repeated clicks change nothing.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.VodInfoActivity;

public class VodButtonEnableListener implements View.OnClickListener {
    public final VodInfoActivity activity;

    public VodButtonEnableListener(VodInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Only re-enables the play button; nothing else changes.
     */
    @Override
    public void onClick(View v) {
        activity.btn_play.setEnabled(true);
    }
}
