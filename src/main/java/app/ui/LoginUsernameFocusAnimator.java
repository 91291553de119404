/*
 * Links a focus listener on the login screen to a scale animation of the username field, loading
 * the in or out resource for each change.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.obmemex.mavenxc.LoginActivity;
import com.obmemex.mavenxc.R;

/**
 * Scales activity.usernameEdit, not v, in on focus and back out on blur.
 */
public class LoginUsernameFocusAnimator implements View.OnFocusChangeListener {
    /**
     * Read on every focus change; usernameEdit must be set on the activity before the first focus
     * event.
     */
    public final LoginActivity activity;

    public LoginUsernameFocusAnimator(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Declared before the branches so one setFillAfter call below covers whichever animation
        // was loaded.
        Animation anim;
        if (hasFocus) {
            anim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.scale_in_tv);
            activity.usernameEdit.startAnimation(anim);
        } else {
            anim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.scale_out_tv);
            activity.usernameEdit.startAnimation(anim);
        }
        // Applies to the animation just started. Without it, serverEdit snaps back to its original
        // size when the animation ends.
        anim.setFillAfter(true);
    }
}
