/*
 * Restyles activity.imageview8 on focus changes with two
 * BackgroundHelper.setRoundedRippleBackground calls. Both pass 0 as the fill, so no string lookup
 * or colour parsing is involved.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

import com.obmemex.mavenxc.VodInfoActivity;

public class VodInfoUpdateFocusListener implements View.OnFocusChangeListener {

    /**
     * Read on every focus event; a null activity makes each one throw NullPointerException.
     */
    public final VodInfoActivity activity;

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only the 3-versus-0 argument changes with focus. Every other argument, including the
        // literal zeros, stays the same.
        if (hasFocus) {
            BackgroundHelper.setRoundedRippleBackground(activity.imageview8, 0, 0, 0, 0, 0, 3, Color.WHITE, Color.WHITE);
        } else {
            BackgroundHelper.setRoundedRippleBackground(activity.imageview8, 0, 0, 0, 0, 0, 0, Color.WHITE, Color.WHITE);
        }
    }

    public VodInfoUpdateFocusListener(VodInfoActivity activity) {
        this.activity = activity;
    }
}
