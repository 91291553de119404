/*
 * Focus listener that animates the activity's addButton, scaling in on focus gain and out on loss,
 * whatever view v reported the change.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.obmemex.mavenxc.R;
import com.obmemex.mavenxc.SwitchUserActivity;

public class SwitchUserFocusListener implements View.OnFocusChangeListener
{
    public final SwitchUserActivity activity;

    public SwitchUserFocusListener(SwitchUserActivity parent)
    {
        activity = parent;
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        Animation animation = hasFocus
            ? AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.scale_in_tv)
            : AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.scale_out_tv);
        activity.addButton.startAnimation(animation);
        // Keeps the button at the animation's end scale instead of snapping back once it finishes.
        animation.setFillAfter(true);
    }
}
