/*
 * Supplies an empty click handler for a speed-test view. Setting it through setOnClickListener
 * still makes that view clickable.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.SpeedTestActivity;

/**
 * Keeps no reference to the activity, and clicks have no effect.
 */
public class SpeedTestLayoutClickListener implements View.OnClickListener{
    public SpeedTestLayoutClickListener(SpeedTestActivity activity) {}

    @Override
    public void onClick(View v) {
    }
}
