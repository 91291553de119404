/*
 * Redraws the rounded ripple background of the live screen's settings icon through
 * BackgroundHelper whenever the attached view gains or loses focus.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

import com.obmemex.mavenxc.LiveActivity;

public class LiveSettingsFocusListener implements View.OnFocusChangeListener{

    /**
     * Kept so settingsIcon is read at each focus change; the icon must be set on the activity
     * before the first focus event reaches this listener.
     */
    public final LiveActivity activity;
    public LiveSettingsFocusListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focus toggles the sixth argument between 3 and 0. Both colours stay white in either
        // state.
        if(hasFocus) {
            BackgroundHelper.setRoundedRippleBackground(activity.settingsIcon,
                    0, 0,
                    0, 0,
                    0, 3,
                    Color.WHITE, Color.WHITE);
        } else {
            BackgroundHelper.setRoundedRippleBackground(activity.settingsIcon,
                    0, 0,
                    0, 0,
                    0, 0,
                    Color.WHITE, Color.WHITE);
        }
    }
}
