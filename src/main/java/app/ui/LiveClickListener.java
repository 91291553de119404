package app.ui;

import android.view.View;

import com.obmemex.mavenxc.LiveActivity;

public class LiveClickListener implements View.OnClickListener {

    /**
     * The activity argument is not stored, and clicks have no effect.
     */
    public LiveClickListener(final LiveActivity activity) {
    }

    @Override
    public void onClick(View view) {

    }
}
