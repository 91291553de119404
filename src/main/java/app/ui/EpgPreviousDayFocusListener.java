/*
 * Each focus event makes one BackgroundHelper.setRoundedRippleBackground call with zero radii and
 * two white colours, replacing the text view's background outright.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.obmemex.mavenxc.EpgActivity;

/**
 * Restyles activity.previousDayText. The colour is the same in both states, so focus changes only the
 * seventh argument, 3 versus 0.
 */
public class EpgPreviousDayFocusListener implements View.OnFocusChangeListener {
    /**
     * Stored at construction and read on each event; the event's own view argument is never used.
     */
    public final EpgActivity activity;

    public EpgPreviousDayFocusListener(EpgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            BackgroundHelper.setRoundedRippleBackground(activity.previousDayText, 0, 0, 0, 0,
                    Color.parseColor("#42A5F5"), 3, Color.WHITE, Color.WHITE
            );
        } else {
            BackgroundHelper.setRoundedRippleBackground(activity.previousDayText, 0, 0, 0, 0,
                    Color.parseColor("#42A5F5"), 0, Color.WHITE, Color.WHITE
            );
        }
    }
}
