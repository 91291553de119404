/*
 * The view argument is never read, and the class declares no fields.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.SeriesinfoActivity;

/**
 * Keeps no reference to the activity, and clicks have no effect.
 */
public class SeriesinfoDetailsClickListener implements View.OnClickListener {
    public SeriesinfoDetailsClickListener(SeriesinfoActivity activity) {}

    @Override
    public void onClick(View view) {
    }
}
