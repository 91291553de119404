package app.ui;

import android.view.View;

import com.obmemex.mavenxc.EpgActivity;

public class EpgEmptyClickListener implements View.OnClickListener {
    /**
     * Clicks are ignored, and the activity argument is not retained.
     */
    public EpgEmptyClickListener(final EpgActivity activity) {
    }

    @Override
    public void onClick(View view) {

    }
}
