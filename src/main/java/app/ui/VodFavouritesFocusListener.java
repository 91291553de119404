/*
 * Restyles activity.favouritesButton on focus changes. It passes a fill colour parsed from a
 * v5.StringLookup entry, plus fixed arguments, to BackgroundHelper.setRoundedRippleBackground, and
 * the listened view v is never touched.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

import com.obmemex.mavenxc.VodActivity;
import v5.StringLookup;

public class VodFavouritesFocusListener implements View.OnFocusChangeListener {
    private final VodActivity activity;

    public VodFavouritesFocusListener(VodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Color.parseColor throws if the looked-up text is not a colour. When unfocused, the
            // sixth argument drops from 3 to 0 and the last colour becomes 0xffffeb3b instead of
            // white.
            BackgroundHelper.setRoundedRippleBackground(activity.favouritesButton, 0,0,0,0,Color.parseColor(StringLookup.lookup(-60268340648146L)),3, Color.WHITE, Color.WHITE);
        } else {
            // The unfocused fill uses a separate lookup id, so the two states can differ in fill
            // as well.
            BackgroundHelper.setRoundedRippleBackground(activity.favouritesButton, 0,0,0,0,Color.parseColor(StringLookup.lookup(-60302700386514L)),0, Color.WHITE, 0xffffeb3b);
        }
    }
}
