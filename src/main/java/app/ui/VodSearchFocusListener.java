/*
 * Marks focus on the search icon by switching its background between two fixed
 * BackgroundHelper.setRoundedRippleBackground styles. No colour is looked up or parsed, so nothing
 * here depends on string contents.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.obmemex.mavenxc.VodActivity;

/**
 * Restyles activity.searchIcon, whichever view v is. Focus passes 3 and white as the last colour,
 * and blur passes 0 and 0xFFFFEB3B.
 */
public class VodSearchFocusListener implements View.OnFocusChangeListener {
    public final VodActivity activity;

    public VodSearchFocusListener(VodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            BackgroundHelper.setRoundedRippleBackground(activity.searchIcon, 0, 0, 0, 0,
                    0, 3, Color.WHITE, Color.WHITE
            );
        } else {
            // 0xFFFFEB3B is the same int that other listeners write as -5317.
            BackgroundHelper.setRoundedRippleBackground(activity.searchIcon, 0, 0, 0, 0,
                    0, 0, Color.WHITE, 0xFFFFEB3B
            );
        }
    }
}
