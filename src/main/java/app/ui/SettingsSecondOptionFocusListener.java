/*
 * Restyles the activity's second-option layout on focus changes, parsing a string from
 * StringLookup.lookup for each state. Unlike the sibling listeners, its activity field is private.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

import com.obmemex.mavenxc.SettingsActivity;
import v5.StringLookup;

public class SettingsSecondOptionFocusListener implements View.OnFocusChangeListener {
    /**
     * Private and final; only onFocusChange reads it, to reach secondOptionLayout.
     */
    private final SettingsActivity activity;

    public SettingsSecondOptionFocusListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Color.parseColor throws on text that is not a colour. When unfocused, the sixth
            // argument drops to 0 and the last colour becomes 0xffffeb3b.
            BackgroundHelper.setRoundedRippleBackground(activity.secondOptionLayout, 0,0,0,0,Color.parseColor(StringLookup.lookup(-57807324387538L)),3, Color.WHITE, Color.WHITE);
        } else {
            BackgroundHelper.setRoundedRippleBackground(activity.secondOptionLayout, 0,0,0,0,Color.parseColor(StringLookup.lookup(-57850274060498L)),0, Color.WHITE, 0xffffeb3b);
        }
    }
}
