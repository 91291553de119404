package app.ui;

import android.view.View;

import com.obmemex.mavenxc.LiveActivity;

public class LiveNoOpClickListener2 implements View.OnClickListener {
    /**
     * Clicks are ignored, and the activity argument is not retained.
     */
    public LiveNoOpClickListener2(LiveActivity activity) {
    }

    @Override
    public void onClick(View v) {

    }
}
