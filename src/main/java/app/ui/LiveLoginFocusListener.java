/*
 * Rebuilds activity.loginIcon's background through BackgroundHelper.setRoundedRippleBackground
 * each time focus arrives or leaves, passing zero for the four radii and for the fill argument in
 * both states.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

import com.obmemex.mavenxc.LiveActivity;

public class LiveLoginFocusListener implements View.OnFocusChangeListener {

    /**
     * Kept from construction so the handler can reach loginIcon; the event's own view v is never
     * used.
     */
    public final LiveActivity activity;
    public LiveLoginFocusListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only the sixth argument and the last colour differ by state: 3 and white when focused, 0
        // and 0xFFFFEB3B when not.
        if(hasFocus) {
            BackgroundHelper.setRoundedRippleBackground(activity.loginIcon,
                    0, 0,
                    0, 0,
                    0, 3,
                    Color.WHITE, Color.WHITE);
        } else {
            BackgroundHelper.setRoundedRippleBackground(activity.loginIcon,
                    0, 0,
                    0, 0,
                    0, 0,
                    Color.WHITE, 0xFFFFEB3B);
        }
    }
}
