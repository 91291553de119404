package app.ui;

import android.view.View;

import com.obmemex.mavenxc.EpgActivity;

public class EpgNoOpClickListener implements View.OnClickListener {
    /**
     * Clicks are ignored, and the activity argument is not retained.
     */
    public EpgNoOpClickListener(final EpgActivity activity) {
    }

    @Override
    public void onClick(View view) {

    }
}
