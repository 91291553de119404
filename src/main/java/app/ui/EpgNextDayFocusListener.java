/*
 * Redraws activity.nextDayText's background with BackgroundHelper.setRoundedRippleBackground
 * whenever focus changes, building the whole background anew each time.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

import com.obmemex.mavenxc.EpgActivity;

public class EpgNextDayFocusListener implements View.OnFocusChangeListener {

    /**
     * This is held for the life of the listener so each event can reach nextDayText; the view
     * argument is ignored.
     */
    public final EpgActivity activity;
    @Override
    public void onFocusChange(View view, boolean hasFocus) {

        if (hasFocus) {
            // The fill color is the same in both states; only the 3 versus 0 argument changes with
            // focus.
            BackgroundHelper.setRoundedRippleBackground(activity.nextDayText, 0, 0, 0, 0, Color.parseColor("#42A5F5"), 3, Color.WHITE, Color.WHITE);
        }else{
            //not focus
            BackgroundHelper.setRoundedRippleBackground(activity.nextDayText, 0, 0, 0, 0, Color.parseColor("#42A5F5"), 0, Color.WHITE, Color.WHITE);
        }

    }

    public EpgNextDayFocusListener(EpgActivity activity) {
        this.activity = activity;
    }
}
