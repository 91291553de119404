/*
 * Sets the login icon's background for the focused and unfocused states through BackgroundHelper,
 * using fixed arguments only, so no colour string is parsed.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

import com.obmemex.mavenxc.SettingsActivity;

public class SettingsLoginIconFocusListener implements View.OnFocusChangeListener
{
    /**
     * Assigned once in the constructor and read on every focus change to reach loginIcon.
     */
    public final SettingsActivity activity;

    public SettingsLoginIconFocusListener(SettingsActivity parent)
    {
        activity = parent;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        // Only the sixth and last arguments differ: focus passes 3 and white, losing focus passes
        // 0 and 0xffffeb3b.
        if(hasFocus)
            BackgroundHelper.setRoundedRippleBackground(activity.loginIcon, 0, 0, 0, 0, 0, 3, Color.WHITE, Color.WHITE);
        else BackgroundHelper.setRoundedRippleBackground(activity.loginIcon, 0, 0, 0, 0, 0, 0, Color.WHITE, 0xffffeb3b);
    }
}
