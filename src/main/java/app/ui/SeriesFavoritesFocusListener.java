/*
 * Switches the favourites button between two background setups passed to
 * BackgroundHelper.setRoundedRippleBackground as focus arrives and leaves. The button held by the
 * activity is the only thing changed, and nothing is remembered between calls.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.obmemex.mavenxc.SeriesActivity;

import strings.StringLookup;

/**
 * Restyles activity.favoritesButton whenever the watched view's focus changes, whichever view v is.
 */
public class SeriesFavoritesFocusListener implements View.OnFocusChangeListener {
    /**
     * Held only to reach favoritesButton, which is read when focus changes, not when the listener
     * is built.
     */
    public final SeriesActivity activity;

    public SeriesFavoritesFocusListener(SeriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Both decoded values must be colour strings that Color.parseColor accepts, or it
            // throws IllegalArgumentException.
            BackgroundHelper.setRoundedRippleBackground(activity.favoritesButton, 0, 0, 0, 0,
                    Color.parseColor(StringLookup.decode(-29705353369810L)),
                    3, Color.WHITE, Color.WHITE);
        } else {
            // When focus leaves, a different decoded string is parsed, the sixth argument drops to
            // 0 and the last colour becomes 0xFFFFEB3B.
            BackgroundHelper.setRoundedRippleBackground(activity.favoritesButton, 0, 0, 0, 0,
                    Color.parseColor(StringLookup.decode(-29739713108178L)),
                    0, Color.WHITE, 0xFFFFEB3B);
        }
    }
}
