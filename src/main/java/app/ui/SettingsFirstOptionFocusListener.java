/*
 * Restyles the activity's first-option layout on focus changes. Each state decodes and parses its
 * own colour string on every call and passes it, with fixed arguments, to BackgroundHelper; the
 * view v is not used.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

import com.obmemex.mavenxc.SettingsActivity;

import strings.StringLookup;

public class SettingsFirstOptionFocusListener implements View.OnFocusChangeListener {

    /**
     * Read at event time, so firstOptionLayout must be assigned before the layout can gain focus.
     */
    public final SettingsActivity activity;
    public SettingsFirstOptionFocusListener(SettingsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        // The fifth argument comes from a parsed colour string. Color.parseColor throws
        // IllegalArgumentException on a malformed one. The sixth argument is 3 when focused, 0
        // otherwise.
        if(hasFocus) {

            BackgroundHelper.setRoundedRippleBackground(activity.firstOptionLayout,
                    0, 0,
                    0, 0,
                    Color.parseColor(StringLookup.decode(-55956193482962L)), 3,
                    Color.WHITE, Color.WHITE);

        } else {
            // Losing focus also swaps the final colour to 0xFFFFEB3B, where gaining focus passes
            // white.
            BackgroundHelper.setRoundedRippleBackground(activity.firstOptionLayout,
                    0, 0,
                    0, 0,
                    Color.parseColor(StringLookup.decode(-55999143155922L)), 0,
                    Color.WHITE, 0xFFFFEB3B);
        }
    }
}
