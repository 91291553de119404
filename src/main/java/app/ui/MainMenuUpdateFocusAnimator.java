/*
 * Scales the main menu's update button in or out as the attached view gains or loses focus, always
 * animating activity.updateButton rather than v.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.obmemex.mavenxc.MainMenuActivity;
import com.obmemex.mavenxc.R;

public class MainMenuUpdateFocusAnimator implements View.OnFocusChangeListener {

    /**
     * Read at each focus change, so updateButton must be set on the activity before the first
     * focus event.
     */
    public final MainMenuActivity activity;
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        Animation zoom;

        if (hasFocus) {


            // A new animation is loaded on every focus change, replacing the running one.
            // setFillAfter still applies after startAnimation because the animation runs on later
            // frames, so the button keeps its final scale.
            zoom = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.scale_in_tv);
            activity.updateButton.startAnimation(zoom);
            zoom.setFillAfter(true);


        } else {

            // The blur branch repeats the same three steps with the scale-out resource, so the
            // button stays held at that animation's final frame.
            zoom = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.scale_out_tv);
            activity.updateButton.startAnimation(zoom);
            zoom.setFillAfter(true);

        }

    }

    public MainMenuUpdateFocusAnimator(MainMenuActivity activity) {
        this.activity = activity;
    }

}
