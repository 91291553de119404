/*
 * Restyles activity.recordButton on each focus change with a single
 * BackgroundHelper.setRoundedRippleBackground call, whose only varying argument is the border
 * width.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

import com.obmemex.mavenxc.LiveActivity;

public class LiveRecordFocusListener implements View.OnFocusChangeListener {
    /**
     * Public and final, this is read on every event, while the event's view is ignored.
     */
    public final LiveActivity activity;

    public LiveRecordFocusListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The fullscreen button gets a white border of width 3 while focused and none otherwise.
        int borderWidth = hasFocus ? 3 : 0;
        BackgroundHelper.setRoundedRippleBackground(activity.recordButton, 0, 0, 0, 0, 0, borderWidth, Color.WHITE, Color.WHITE);
    }
}
