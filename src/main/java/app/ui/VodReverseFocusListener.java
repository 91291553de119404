/*
 * Restyles activity.reverseIcon, not v, whenever focus changes. It passes 0 as the fill colour and
 * white for both trailing colours in both states.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

import com.obmemex.mavenxc.VodActivity;

public class VodReverseFocusListener implements View.OnFocusChangeListener
{
    public final VodActivity activity;

    /**
     * Stores the activity passed as parent; a null one makes every focus event throw
     * NullPointerException.
     */
    public VodReverseFocusListener(VodActivity parent){activity = parent;}
    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        // The two calls differ only in the sixth argument: 3 while focused, 0 otherwise.
        if(hasFocus)
            BackgroundHelper.setRoundedRippleBackground(activity.reverseIcon, 0, 0, 0, 0, 0, 3, Color.WHITE, Color.WHITE);
        else BackgroundHelper.setRoundedRippleBackground(activity.reverseIcon, 0, 0, 0, 0, 0, 0, Color.WHITE, Color.WHITE);
    }
}
