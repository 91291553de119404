/*
 * Scales the login screen's server field in when the attached view gains focus and out when it
 * loses it, loading a new animation resource on each change.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.obmemex.mavenxc.LoginActivity;
import com.obmemex.mavenxc.R;

public class LoginServerFocusAnimator implements View.OnFocusChangeListener {

    /**
     * Read on each call, so serverEdit must be set on the activity before the first focus event,
     * or the call throws a NullPointerException.
     */
    public final LoginActivity activity;

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus scales the server field in and keeps its final frame. The return stops
        // the scale-out code below from running too.
        if (hasFocus) {
            Animation scaleIn = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.scale_in_tv);
            activity.serverEdit.startAnimation(scaleIn);
            scaleIn.setFillAfter(true);
            return;
        }
        // A separate scale-out animation is loaded for focus loss.
        Animation scaleOut = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.scale_out_tv);
        activity.serverEdit.startAnimation(scaleOut);
        scaleOut.setFillAfter(true);
    }

    public LoginServerFocusAnimator(LoginActivity activity) {
        this.activity = activity;
    }
}
