/*
 * Animates activity.messageView, not the view v passed in, on focus changes: a scale-in resource
 * when focus arrives and a scale-out one when it leaves. Each call loads its own Animation
 * instance.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.obmemex.mavenxc.LoginActivity;
import com.obmemex.mavenxc.R;

public class LoginMessageFocusAnimator implements View.OnFocusChangeListener {

    /**
     * Read on each focus change, so messageView must be set on the activity before the first focus
     * event reaches this listener.
     */
    public final LoginActivity activity;

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        Animation scaleAnim = hasFocus
                ? AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.scale_in_tv)
                : AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.scale_out_tv);
        // Both branches start the same freshly loaded animation on the message view. Fill-after
        // keeps its last frame, and it is read only when the animation ends.
        if (hasFocus) {
            activity.messageView.startAnimation(scaleAnim);
        } else {
            activity.messageView.startAnimation(scaleAnim);
        }
        scaleAnim.setFillAfter(true);
    }

    public LoginMessageFocusAnimator(LoginActivity activity) {
        this.activity = activity;
    }
}
