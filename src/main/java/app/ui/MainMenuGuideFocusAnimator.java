/*
 * Plays a scale animation on the main menu's guide button at each focus change of the attached
 * view, loading a new Animation from the in or out resource every time.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.obmemex.mavenxc.MainMenuActivity;
import com.obmemex.mavenxc.R;

/**
 * Zooms guideButton in on focus and out on blur. Only guideButton animates, whatever view v
 * reports.
 */
public class MainMenuGuideFocusAnimator implements View.OnFocusChangeListener {
    /**
     * guideButton is read at each call, so it must be set on the activity before focus first
     * changes.
     */
    public final MainMenuActivity activity;

    
    public MainMenuGuideFocusAnimator(MainMenuActivity activity) {
        this.activity = activity;
    }

    
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Also holds the scale-out animation on blur; sharing one variable lets one setFillAfter
        // call cover both states.
        Animation zoomIn;
        if (hasFocus) {
            zoomIn = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.scale_in_tv);
            activity.guideButton.startAnimation(zoomIn);
        } else {
            zoomIn = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.scale_out_tv);
            activity.guideButton.startAnimation(zoomIn);
        }
        // Fill-after keeps the final scale once the animation ends, so the focused button stays
        // enlarged.
        zoomIn.setFillAfter(true);
    }
}
