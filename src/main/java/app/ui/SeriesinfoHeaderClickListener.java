/*
 * Empty click handler for SeriesinfoActivity. It has no fields, so instances share no state and
 * any number can be created.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.SeriesinfoActivity;

public class SeriesinfoHeaderClickListener implements View.OnClickListener {
    /**
     * Clicks are ignored, and the activity argument is not retained.
     */
    public SeriesinfoHeaderClickListener(SeriesinfoActivity activity) {
    }

    @Override
    public void onClick(View v) {

    }
}
