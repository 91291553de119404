/*
 * Implements View.OnClickListener with an empty body, so attaching it only makes the view
 * clickable.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.EpgActivity;

public class EpgDateClickListener implements View.OnClickListener {
    /**
     * Clicks are ignored, and the activity argument is not retained.
     */
    public EpgDateClickListener(final EpgActivity activity) {
    }

    @Override
    public void onClick(View view) {

    }
}
