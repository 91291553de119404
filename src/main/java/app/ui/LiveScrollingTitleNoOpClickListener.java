/*
 * Holds no state: the constructor drops its activity argument, and onClick's body is empty.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.LiveActivity;

/**
 * Registering this marks the view clickable, yet clicks change nothing.
 */
public class LiveScrollingTitleNoOpClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // No action
    }

    public LiveScrollingTitleNoOpClickListener(LiveActivity activity) {
    }
}
