/*
 * Restyles the series screen's all button with a rounded ripple background through
 * BackgroundHelper each time the attached view gains or loses focus.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

import com.obmemex.mavenxc.SeriesActivity;
import v5.StringLookup;

public class SeriesAllFocusListener implements View.OnFocusChangeListener {

    /**
     * Read at each focus change, so allButton must be set on the activity before the first focus
     * event.
     */
    public final SeriesActivity activity;
    @Override
    public void onFocusChange(View view, boolean hasFocus) {


        // Color.parseColor throws IllegalArgumentException if the looked-up string is not a colour
        // it can parse, and nothing here catches it.
        if (hasFocus) {
            // Each focus change rebuilds the whole background. The two calls differ only in the
            // looked-up fill color, 3 versus 0, and white versus 0xFFFFEB3B.
            BackgroundHelper.setRoundedRippleBackground(activity.allButton, 0, 0, 0, 0, Color.parseColor(StringLookup.get(-36577301043410L)), 3, Color.WHITE, Color.WHITE);
        }else{
            //button not has focus
            BackgroundHelper.setRoundedRippleBackground(activity.allButton, 0, 0, 0, 0, Color.parseColor(StringLookup.get(-36611660781778L)),0, Color.WHITE, 0xFFFFEB3B);
        }

    }


    public SeriesAllFocusListener(SeriesActivity activity) {
        this.activity = activity;
    }

}
