/*
 * Gives the live screen's title a click handler with an empty body, so taps on it have no effect.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.LiveActivity;

public class LiveTitleNoOpClickListener implements View.OnClickListener {
    /**
     * Clicks are ignored, and the activity argument is not retained.
     */
    public LiveTitleNoOpClickListener(LiveActivity activity) {
    }

    @Override
    public void onClick(View v) {

    }
}
