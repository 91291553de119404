/*
 * Restyles the activity's allButton on focus changes by calling
 * BackgroundHelper.setRoundedRippleBackground with a looked-up fill colour. The focused and
 * unfocused calls use different lookup ids.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

import com.obmemex.mavenxc.VodActivity;

import strings.StringLookup;

public class VodAllFocusListener implements View.OnFocusChangeListener {

    /**
     * Public and final, so the listener points at one activity for its whole life.
     */
    public final VodActivity activity;

    @Override
    public void onFocusChange(View v, boolean hasFocus12) {
        // Color.parseColor throws IllegalArgumentException on a malformed looked-up string. Focus
        // changes the width (3 or 0) and the last colour (-1 or -5317).
        if (hasFocus12) {
            BackgroundHelper.setRoundedRippleBackground(activity.allButton, 0, 0, 0, 0, Color.parseColor(StringLookup.get(-64400099186898L)), 3, Color.WHITE, Color.WHITE);
        } else {
            // -5317 is 0xFFFFEB3B as a signed int, the same colour the hex-valued listeners pass.
            BackgroundHelper.setRoundedRippleBackground(activity.allButton, 0, 0, 0, 0, Color.parseColor(StringLookup.get(-64434458925266L)), 0, Color.WHITE, -5317);
        }
    }

    public VodAllFocusListener(VodActivity activity) {
        this.activity = activity;
    }
}
