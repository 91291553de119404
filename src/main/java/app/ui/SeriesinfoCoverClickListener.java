/*
 * Implements View.OnClickListener for SeriesinfoActivity with an empty handler, so attaching it
 * only makes the view clickable.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.SeriesinfoActivity;

public class SeriesinfoCoverClickListener implements View.OnClickListener {
    /**
     * Clicks are ignored, and the activity argument is not retained.
     */
    public SeriesinfoCoverClickListener(SeriesinfoActivity activity) {
    }

    @Override
    public void onClick(View v) {

    }
}
