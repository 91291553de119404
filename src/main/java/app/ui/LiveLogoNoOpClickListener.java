/*
 * Holds no state and runs no code on click; setting it still marks the view clickable.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.LiveActivity;

/**
 * Consumes clicks and does nothing. The activity argument is ignored.
 */
public class LiveLogoNoOpClickListener implements View.OnClickListener {
    public LiveLogoNoOpClickListener(LiveActivity liveActivity) {
    }
    @Override
    public void onClick(View v) {
    }
}
