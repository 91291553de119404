/*
 * Animates the main menu's movies button on each focus change of the attached view, always
 * targeting activity.moviesButton rather than v and loading a new Animation per call.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.obmemex.mavenxc.MainMenuActivity;
import com.obmemex.mavenxc.R;

/**
 * Scales the movies button up while it has focus and back down when focus leaves.
 */
public class MainMenuMoviesFocusAnimator implements View.OnFocusChangeListener
{
	/**
	 * Read at every focus change; moviesButton must be set on the activity before the first focus
	 * event.
	 */
	public final MainMenuActivity activity;

	public MainMenuMoviesFocusAnimator(MainMenuActivity parent)
	{
		activity = parent;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus)
	{
		// Gaining and losing focus load opposite scale animations, so the button ends at the size
		// that matches its focus.
		Animation animation = hasFocus
				? AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.scale_in_tv)
				: AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.scale_out_tv);
		// Replaces any scale animation still running on the button.
		activity.moviesButton.startAnimation(animation);
		// Keeps the last frame after the animation ends; without it the button snaps back to
		// normal size.
		animation.setFillAfter(true);
	}
}
