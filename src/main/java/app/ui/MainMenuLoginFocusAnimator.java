/*
 * Loads a scale-in or scale-out animation by focus state and starts it on the main menu's login
 * button, so that button follows the attached view's focus.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.obmemex.mavenxc.MainMenuActivity;
import com.obmemex.mavenxc.R;

/**
 * Whatever view this is attached to, a focus change scales the login button. Fill-after keeps the
 * final scale once the animation ends.
 */
public class MainMenuLoginFocusAnimator implements View.OnFocusChangeListener {

    public final MainMenuActivity activity;
    public MainMenuLoginFocusAnimator(MainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only the resource id depends on focus; loading, starting and fill-after are shared by
        // both states.
        int animId = hasFocus ? R.anim.scale_in_tv : R.anim.scale_out_tv;
        Animation tvAnimation  = AnimationUtils.loadAnimation(activity.getApplicationContext(), animId);
        activity.loginButton.startAnimation(tvAnimation);
        tvAnimation.setFillAfter(true);
    }
}
