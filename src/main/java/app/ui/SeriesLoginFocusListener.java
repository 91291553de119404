/*
 * Restyles the activity's login image on focus changes by passing BackgroundHelper a fixed set of
 * arguments for each state; the watched view v is never used.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

import com.obmemex.mavenxc.SeriesActivity;

public class SeriesLoginFocusListener implements View.OnFocusChangeListener {

    /**
     * Read when focus changes, not at construction, so loginImage must be assigned before the
     * first focus event or the call receives null.
     */
    public final SeriesActivity activity;
    public SeriesLoginFocusListener(SeriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focus toggles the sixth argument between 3 and 0. Unlike some sibling listeners, both
        // colours stay white in either state.
        if(hasFocus) {
            BackgroundHelper.setRoundedRippleBackground(activity.loginImage,
                    0, 0,
                    0, 0,
                    0, 3,
                    Color.WHITE, Color.WHITE);
        } else {
            BackgroundHelper.setRoundedRippleBackground(activity.loginImage,
                    0, 0,
                    0, 0,
                    0, 0,
                    Color.WHITE, Color.WHITE);
        }
    }
}
