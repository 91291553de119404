/*
 * Restyles the activity's languages layout on focus, with colours parsed from strings fetched
 * through StringLookup.get on every call; the view passed in is ignored.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

import com.obmemex.mavenxc.SettingsActivity;

import strings.StringLookup;

public class SettingsLanguagesFocusListener implements View.OnFocusChangeListener {

    /**
     * Used only to reach languagesLayout.
     */
    public final SettingsActivity activity;

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Color.parseColor throws IllegalArgumentException on a malformed looked-up string.
            // Focus changes only the width argument (3 or 0) and the last colour (-1 or -5317).
            BackgroundHelper.setRoundedRippleBackground(activity.languagesLayout, 0, 0, 0, 0, Color.parseColor(StringLookup.get(-59306267973842L)), 3, Color.WHITE, Color.WHITE);
        } else {
            // -5317 is the signed int form of 0xFFFFEB3B, the same last colour that sibling
            // listeners write in hex.
            BackgroundHelper.setRoundedRippleBackground(activity.languagesLayout, 0, 0, 0, 0, Color.parseColor(StringLookup.get(-59349217646802L)), 0, Color.WHITE, -5317);
        }
    }

    public SettingsLanguagesFocusListener(SettingsActivity activity) {
        this.activity = activity;
    }
}
