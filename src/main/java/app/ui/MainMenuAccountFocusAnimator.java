/*
 * Plays a scale animation on the main menu's account button at each focus change of the attached
 * view, loading a new Animation from the in or out resource every time.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.obmemex.mavenxc.MainMenuActivity;
import com.obmemex.mavenxc.R;

/**
 * Zooms accountButton in on focus and out on blur. Only accountButton animates, whatever view v
 * reports.
 */
public class MainMenuAccountFocusAnimator implements View.OnFocusChangeListener {
    /**
     * accountButton is read at each call, so it must be set on the activity before focus first
     * changes.
     */
    public final MainMenuActivity activity;

    public MainMenuAccountFocusAnimator(MainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Also holds the scale-out animation on blur; sharing one variable lets one setFillAfter
        // call cover both states.
        Animation zoomIn;
        if (hasFocus) {
            zoomIn = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.scale_in_tv);
            activity.accountButton.startAnimation(zoomIn);
        } else {
            zoomIn = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.scale_out_tv);
            activity.accountButton.startAnimation(zoomIn);
        }
        // Fill-after keeps the final scale once the animation ends, so a focused icon stays
        // enlarged.
        zoomIn.setFillAfter(true);
    }
}
