/*
 * An empty View.OnClickListener; registering it makes the view clickable, while each click runs no
 * code.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.EpgActivity;

public class EpgSearchFieldClickListener implements View.OnClickListener {
    /**
     * Clicks are ignored, and the activity argument is not retained.
     */
    public EpgSearchFieldClickListener(final EpgActivity activity) {
    }

    @Override
    public void onClick(View view) {

    }
}
