/*
 * Click handler for SeriesinfoActivity with no fields; the constructor keeps nothing and onClick
 * returns at once.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.SeriesinfoActivity;

/**
 * Registering this marks the view clickable, yet clicks change nothing.
 */
public class SeriesinfoStatusClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // No action
    }

    public SeriesinfoStatusClickListener(SeriesinfoActivity activity) {
    }
}
