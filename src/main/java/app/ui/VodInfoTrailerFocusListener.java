/*
 * Restyles activity.btn_trailer on focus changes. It passes a colour parsed from a
 * strings.StringLookup entry, plus fixed arguments, to
 * BackgroundHelper.setRoundedRippleBackground, and the listened view is ignored.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

import com.obmemex.mavenxc.VodInfoActivity;

import strings.StringLookup;

public class VodInfoTrailerFocusListener implements View.OnFocusChangeListener {

    /**
     * Public and final, set once; a null value would make every focus change throw
     * NullPointerException.
     */
    public final VodInfoActivity activity;

    @Override
    public void onFocusChange(View v, boolean hasFocus16) {
        // Color.parseColor throws IllegalArgumentException on a malformed looked-up string. Only
        // the looked-up colour and the 3-or-0 width change with focus.
        if (hasFocus16) {
            BackgroundHelper.setRoundedRippleBackground(activity.btn_trailer, 0, 0, 0, 0, Color.parseColor(StringLookup.get(-83701682215122L)), 3, Color.WHITE, Color.WHITE);
        } else {
            BackgroundHelper.setRoundedRippleBackground(activity.btn_trailer, 0, 0, 0, 0, Color.parseColor(StringLookup.get(-83736041953490L)), 0, Color.WHITE, Color.WHITE);
        }
    }

    public VodInfoTrailerFocusListener(VodInfoActivity activity) {
        this.activity = activity;
    }
}
