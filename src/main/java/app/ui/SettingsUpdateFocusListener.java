/*
 * Switches the update row's background between a focused and an unfocused style. Each style is
 * built by one BackgroundHelper.setRoundedRippleBackground call from a decoded colour and fixed
 * arguments.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.obmemex.mavenxc.SettingsActivity;

import strings.StringLookup;

/**
 * Restyles activity.updateLayout, not v. Both decoded values must be colour strings that
 * Color.parseColor accepts, or it throws IllegalArgumentException.
 */
public class SettingsUpdateFocusListener implements View.OnFocusChangeListener {
    public final SettingsActivity activity;

    public SettingsUpdateFocusListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Focused: the sixth argument is 3 and both trailing colour slots are white.
            BackgroundHelper.setRoundedRippleBackground(activity.updateLayout, 0, 0, 0, 0,
                    Color.parseColor(StringLookup.decode(-59649865357522L)),
                    3, Color.WHITE, Color.WHITE
            );
        } else {
            // Unfocused: the sixth argument is 0, the last colour is 0xFFFFEB3B, and the fill
            // comes from a different decoded id.
            BackgroundHelper.setRoundedRippleBackground(activity.updateLayout, 0, 0, 0, 0,
                    Color.parseColor(StringLookup.decode(-59692815030482L)),
                    0, Color.WHITE, 0xFFFFEB3B
            );
        }
    }
}
