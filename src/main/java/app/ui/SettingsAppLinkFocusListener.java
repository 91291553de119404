/*
 * Changes the background of the settings app-link layout on focus through BackgroundHelper,
 * parsing a decoded colour string for each state.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.obmemex.mavenxc.SettingsActivity;

import strings.StringLookup;

/**
 * Restyles activity.appLinkLayout, not v, so it changes that layout whichever view the listener is
 * attached to.
 */
public class SettingsAppLinkFocusListener implements View.OnFocusChangeListener {
    /**
     * Read on every focus event to reach appLinkLayout, which must exist by the first such event.
     */
    public final SettingsActivity activity;

    public SettingsAppLinkFocusListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // The focused and unfocused calls differ in the decoded colour, the seventh argument
            // (3 versus 0) and the last colour.
            BackgroundHelper.setRoundedRippleBackground(activity.appLinkLayout, 0, 0, 0, 0,
                    Color.parseColor(StringLookup.decode(-59563966011602L)),
                    3, Color.WHITE, Color.WHITE);
        } else {
            // A malformed decoded string makes Color.parseColor throw IllegalArgumentException
            // here, inside the focus callback.
            BackgroundHelper.setRoundedRippleBackground(activity.appLinkLayout, 0, 0, 0, 0,
                    Color.parseColor(StringLookup.decode(-59606915684562L)),
                    0, Color.WHITE, 0xFFFFEB3B);
        }
    }
}
