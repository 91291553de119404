/*
 * Runs a scale animation on the login screen's login button each time the attached view's focus
 * changes. A fresh Animation is loaded from resources on every call, so a new focus change
 * replaces whatever scale the button is still running.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.obmemex.mavenxc.LoginActivity;
import com.obmemex.mavenxc.R;

/**
 * Animates the login button on focus changes: scales in on gaining focus and out on losing it.
 */
public class LoginButtonFocusAnimator implements View.OnFocusChangeListener {

    public final LoginActivity activity;

    @Override
    public void onFocusChange(View v, boolean focused) {
        Animation scaleAnim = focused
                ? AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.scale_in_tv)
                : AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.scale_out_tv);
        // Both branches are alike; the choice between in and out was already made when the
        // animation was loaded above.
        if (focused) {
            activity.loginButton.startAnimation(scaleAnim);
        } else {
            activity.loginButton.startAnimation(scaleAnim);
        }
        // Fill-after holds the final frame so the button does not snap back. It is only read when
        // the animation ends.
        scaleAnim.setFillAfter(true);
    }

    public LoginButtonFocusAnimator(LoginActivity activity) {
        this.activity = activity;
    }
}
