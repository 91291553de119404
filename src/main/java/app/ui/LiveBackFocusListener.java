/*
 * Swaps liveActivity.backIcon's background through BackgroundHelper.setRoundedRippleBackground
 * whenever focus changes, building it afresh on each event with zero radii in both states.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

import com.obmemex.mavenxc.LiveActivity;

public class LiveBackFocusListener implements View.OnFocusChangeListener {

    /**
     * Set once at construction, this gives the handler access to backIcon regardless of which view
     * fired.
     */
    public final LiveActivity liveActivity;
    @Override
    public void onFocusChange(View view, boolean hasFocus) {

        if (hasFocus){
            // The fill color is 0, which is transparent, in both states; only 3 versus 0 and white
            // versus -5317 change with focus.
            BackgroundHelper.setRoundedRippleBackground(liveActivity.backIcon, 0, 0, 0, 0, 0, 3, Color.WHITE, Color.WHITE);
        }else{
            BackgroundHelper.setRoundedRippleBackground(liveActivity.backIcon, 0, 0, 0, 0, 0, 0, Color.WHITE, -5317);
        }

    }

    public LiveBackFocusListener(LiveActivity liveActivity){
        this.liveActivity = liveActivity;
    }

}
