/*
 * Scales the main menu's settings button in or out when the attached view gains or loses focus,
 * loading a new Animation from resources on each change.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.obmemex.mavenxc.MainMenuActivity;
import com.obmemex.mavenxc.R;

public class MainMenuSettingsFocusAnimator implements View.OnFocusChangeListener {

    /**
     * Read at every call, so settingsButton must be set on the activity before the first focus
     * event.
     */
    public final MainMenuActivity activity;
    public MainMenuSettingsFocusAnimator(MainMenuActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        Animation tvAnimation;
        // Any focus change on the attached view scales the settings button, not the view itself.
        // Fill-after holds the final scale in both states.
        if (hasFocus) {
            tvAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.scale_in_tv);
            activity.settingsButton.startAnimation(tvAnimation);
            tvAnimation.setFillAfter(true);
        } else {
            // The blur branch mirrors the focus branch with the scale-out resource, so a quick
            // refocus simply starts a new scale-in over it.
            tvAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.scale_out_tv);
            activity.settingsButton.startAnimation(tvAnimation);
            tvAnimation.setFillAfter(true);
        }
    }

}
