package app.ui;

import android.view.View;

import com.obmemex.mavenxc.SpeedTestActivity;

/**
 * Keeps no reference to the activity, and clicks have no effect.
 */
public class SpeedTestClickListener implements View.OnClickListener{
    public SpeedTestClickListener(SpeedTestActivity activity) {}

    @Override
    public void onClick(View v) {
    }
}
