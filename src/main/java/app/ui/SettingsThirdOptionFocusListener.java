/*
 * Restyles activity.thirdOptionLayout on every focus change of the listened view. It chooses
 * between two BackgroundHelper.setRoundedRippleBackground calls, each with a fill colour that
 * Color.parseColor reads from a v5.StringLookup entry.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

import com.obmemex.mavenxc.SettingsActivity;
import v5.StringLookup;

public class SettingsThirdOptionFocusListener implements View.OnFocusChangeListener {
    private final SettingsActivity activity;

    public SettingsThirdOptionFocusListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The branch depends only on hasFocus, so repeated events with the same value redraw the
        // same background.
        if (hasFocus) {
            // Color.parseColor throws on text that is not a colour. When unfocused, the sixth
            // argument drops to 0 and the last colour becomes 0xffffeb3b.
            BackgroundHelper.setRoundedRippleBackground(activity.thirdOptionLayout, 0,0,0,0,Color.parseColor(StringLookup.lookup(-59134469282002L)),3, Color.WHITE, Color.WHITE);
        } else {
            BackgroundHelper.setRoundedRippleBackground(activity.thirdOptionLayout, 0,0,0,0,Color.parseColor(StringLookup.lookup(-59177418954962L)),0, Color.WHITE, 0xffffeb3b);
        }
    }
}
