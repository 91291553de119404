/*
 * Restyles activity.favButton each time its focus changes: the if/else picks colour, width and
 * radius values, and one BackgroundHelper.setRoundedRippleBackground call applies them.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

import com.obmemex.mavenxc.EpgActivity;

public class EpgFavouritesFocusListener implements View.OnFocusChangeListener {

    /**
     * Public and final, this is read on every event, and the listener keeps this activity
     * reachable while it is registered.
     */
    public final EpgActivity activity;

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        int cornerRadius;
        int rippleColor;
        int strokeColor;
        int strokeWidth;
        // Focused gives stroke width 3 with stroke colour -1, which is 0xFFFFFFFF, opaque white.
        // Unfocused gives width 0. The ripple colour and zero radii are identical in both states.
        if (hasFocus) {
            rippleColor = Color.parseColor("#2196F3");
            strokeColor = -1;
            cornerRadius = 0;
            strokeWidth = 3;
        } else {
            rippleColor = Color.parseColor("#2196F3");
            strokeColor = -5317;
            cornerRadius = 0;
            strokeWidth = 0;
        }
        // The four radius slots share one zero and the eighth argument is always white; v is
        // ignored, so favButton is restyled whichever view fired.
        BackgroundHelper.setRoundedRippleBackground(activity.favButton, cornerRadius, cornerRadius, cornerRadius, cornerRadius, rippleColor, strokeWidth, Color.WHITE, strokeColor);
    }

    public EpgFavouritesFocusListener(EpgActivity activity) {
        this.activity = activity;
    }
}
