/*
 * Restyles imageview9 through BackgroundHelper whenever focus changes. It passes 3 as the sixth
 * argument while focused and 0 otherwise, and keeps all other arguments the same.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

import com.obmemex.mavenxc.VodInfoActivity;

public class VodInfoIconFocusListener implements View.OnFocusChangeListener {
    private final VodInfoActivity activity;

    public VodInfoIconFocusListener(VodInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Both branches set the whole background again, so the latest focus event alone decides
        // the look.
        if (hasFocus) {
            BackgroundHelper.setRoundedRippleBackground(activity.imageview9, 0,0,0,0,0,3, Color.WHITE, Color.WHITE);
        } else {
            BackgroundHelper.setRoundedRippleBackground(activity.imageview9, 0,0,0,0,0,0, Color.WHITE, Color.WHITE);
        }
    }
}
