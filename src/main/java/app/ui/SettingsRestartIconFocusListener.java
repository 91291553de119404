/*
 * Applies one fixed background to the activity's restart icon when focused and another when not,
 * through BackgroundHelper, with no parsed colours.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.obmemex.mavenxc.SettingsActivity;

/**
 * Restyles activity.restartIcon, whichever view v is. Focus passes 3 and white as the last colour,
 * and blur passes 0 and 0xFFFFEB3B.
 */
public class SettingsRestartIconFocusListener implements View.OnFocusChangeListener {
    /**
     * Read on each focus change, so restartIcon must be assigned before the icon can take focus.
     */
    public final SettingsActivity activity;

    public SettingsRestartIconFocusListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            BackgroundHelper.setRoundedRippleBackground(activity.restartIcon, 0, 0, 0, 0,
                    0, 3, Color.WHITE, Color.WHITE
            );
        } else {
            BackgroundHelper.setRoundedRippleBackground(activity.restartIcon, 0, 0, 0, 0,
                    0, 0, Color.WHITE, 0xFFFFEB3B
            );
        }
    }
}
