/*
 * Replaces activity.updateIcon's background through BackgroundHelper.setRoundedRippleBackground on
 * each focus change, with zero for every radius and for the fill argument in both branches.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.obmemex.mavenxc.EpgActivity;

/**
 * Restyles activity.updateIcon. Blur also passes white as the last colour, so only the seventh
 * argument changes, from 3 to 0.
 */
public class EpgUpdateFocusListener implements View.OnFocusChangeListener {
    /**
     * Kept from construction; v is never read, so the icon is restyled whichever view reports the
     * change.
     */
    public final EpgActivity activity;

    public EpgUpdateFocusListener(EpgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            BackgroundHelper.setRoundedRippleBackground(activity.updateIcon, 0, 0, 0, 0,
                    0, 3, Color.WHITE, Color.WHITE
            );
        } else {
            BackgroundHelper.setRoundedRippleBackground(activity.updateIcon, 0, 0, 0, 0,
                    0, 0, Color.WHITE, Color.WHITE
            );
        }
    }
}
