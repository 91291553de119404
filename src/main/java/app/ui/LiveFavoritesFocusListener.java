/*
 * Restyles liveActivity.favoritesButton on each focus change, parsing a colour string fetched from
 * StringLookup and passing it with zero radii to BackgroundHelper.setRoundedRippleBackground.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

import com.obmemex.mavenxc.LiveActivity;
import v5.StringLookup;

public class LiveFavoritesFocusListener implements View.OnFocusChangeListener {

    /**
     * Read on each event; the view argument is ignored.
     */
    public final LiveActivity liveActivity;
    @Override
    public void onFocusChange(View view, boolean hasFocus) {

        // Color.parseColor throws IllegalArgumentException out of this handler if the looked-up
        // text is not a colour it accepts.
        if (hasFocus) {
            // Each focus change rebuilds the whole background. The two calls differ only in the
            // looked-up fill color, 3 versus 0, and white versus -5317.
            BackgroundHelper.setRoundedRippleBackground(liveActivity.favoritesButton, 0, 0, 0, 0, Color.parseColor(StringLookup.get(-95848831186L)), 3, Color.WHITE, Color.WHITE);
        }else{
            //button not has focus
            BackgroundHelper.setRoundedRippleBackground(liveActivity.favoritesButton, 0, 0, 0, 0, Color.parseColor(StringLookup.get(-130208569554L)),0, Color.WHITE, -5317);
        }

    }

    public LiveFavoritesFocusListener(LiveActivity liveActivity) {
        this.liveActivity = liveActivity;
    }

}
