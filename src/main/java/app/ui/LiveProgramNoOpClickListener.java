/*
 * Stateless and empty: setting it as a view's click listener makes that view clickable, while each
 * click runs nothing.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.LiveActivity;

/**
 * Consumes clicks and does nothing. The activity argument is ignored.
 */
public class LiveProgramNoOpClickListener implements View.OnClickListener {
    public LiveProgramNoOpClickListener(LiveActivity liveActivity) {
    }
    @Override
    public void onClick(View v) {
    }
}
