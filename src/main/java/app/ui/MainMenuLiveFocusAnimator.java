/*
 * Scales the main menu's live button in or out as the attached view gains or loses focus, loading
 * a new Animation from resources for each change.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.obmemex.mavenxc.MainMenuActivity;
import com.obmemex.mavenxc.R;

/**
 * Scales activity.liveButton, not v, in on focus and back out on blur.
 */
public class MainMenuLiveFocusAnimator implements View.OnFocusChangeListener {
    /**
     * Read on each call, so liveButton must be set on the activity before the first focus event.
     */
    public final MainMenuActivity activity;

    public MainMenuLiveFocusAnimator(MainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Declared before the branches so one setFillAfter call below covers either animation.
        Animation anim;
        if (hasFocus) {
            anim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.scale_in_tv);
            activity.liveButton.startAnimation(anim);
        } else {
            anim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.scale_out_tv);
            activity.liveButton.startAnimation(anim);
        }
        // Applies to the animation just started. Without it, liveButton snaps back to its original
        // size when the animation ends.
        anim.setFillAfter(true);
    }
}
