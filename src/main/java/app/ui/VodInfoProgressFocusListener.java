/*
 * Restyles activity.btn_progress when focus changes. The fill colour comes from
 * strings.StringLookup.get through Color.parseColor, and white fills both trailing colour
 * arguments whether focused or not.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

import com.obmemex.mavenxc.VodInfoActivity;

import strings.StringLookup;

public class VodInfoProgressFocusListener implements View.OnFocusChangeListener {

    /**
     * Public and final: other code can read it, but the listener always styles this one activity's
     * button.
     */
    public final VodInfoActivity activity;

    @Override
    public void onFocusChange(View v, boolean hasFocus14) {
        // Color.parseColor throws IllegalArgumentException on a malformed looked-up string. Only
        // the looked-up colour and the 3-or-0 width change between states.
        if (hasFocus14) {
            BackgroundHelper.setRoundedRippleBackground(activity.btn_progress, 0, 0, 0, 0, Color.parseColor(StringLookup.get(-83632962738386L)), 3, Color.WHITE, Color.WHITE);
        } else {
            BackgroundHelper.setRoundedRippleBackground(activity.btn_progress, 0, 0, 0, 0, Color.parseColor(StringLookup.get(-83667322476754L)), 0, Color.WHITE, Color.WHITE);
        }
    }

    public VodInfoProgressFocusListener(VodInfoActivity activity) {
        this.activity = activity;
    }
}
