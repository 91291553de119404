/*
 * Scales the login screen's password field in when the attached view gains focus and out when it
 * loses it, always animating activity.passwordEdit rather than v.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.obmemex.mavenxc.LoginActivity;
import com.obmemex.mavenxc.R;

public class LoginPasswordFocusAnimator implements View.OnFocusChangeListener {

    public final LoginActivity activity;

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The resource is picked by focus state. Fill-after, set after starting, is still honoured
        // because it is read only when the animation ends.
        Animation scaleAnim = AnimationUtils.loadAnimation(activity.getApplicationContext(), hasFocus ? R.anim.scale_in_tv : R.anim.scale_out_tv);
        // A new startAnimation replaces any scale still running on the field, so only the latest
        // focus state is animated.
        activity.passwordEdit.startAnimation(scaleAnim);
        scaleAnim.setFillAfter(true);
    }

    public LoginPasswordFocusAnimator(LoginActivity activity) {
        this.activity = activity;
    }
}
