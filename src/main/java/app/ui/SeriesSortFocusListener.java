/*
 * Restyles the activity's sort image when focus changes, always on the activity's image rather
 * than v. Unlike most sibling listeners, the last colour is white in both states, so only the
 * parsed colour and the 3 or 0 argument vary.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

import com.obmemex.mavenxc.SeriesActivity;

import strings.StringLookup;

public class SeriesSortFocusListener implements View.OnFocusChangeListener {

    /**
     * Read at event time to reach sortImage.
     */
    public final SeriesActivity activity;
    public SeriesSortFocusListener(SeriesActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Each state parses a different colour string as the fifth argument; malformed strings
        // make parseColor throw. The sixth argument is 3 focused, 0 otherwise.
        if(hasFocus) {
            // StringLookup.decode and parseColor run again on every focus change; the result is
            // not cached.
            BackgroundHelper.setRoundedRippleBackground(activity.sortImage,
                    0, 0,
                    0, 0,
                    Color.parseColor(StringLookup.decode(-42439931402450L)), 3,
                    Color.WHITE, Color.WHITE);
        } else {
            BackgroundHelper.setRoundedRippleBackground(activity.sortImage,
                    0, 0,
                    0, 0,
                    Color.parseColor(StringLookup.decode(-42474291140818L)), 0,
                    Color.WHITE, Color.WHITE);
        }
    }
}
