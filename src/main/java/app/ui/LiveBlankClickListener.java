package app.ui;

import android.view.View;

import com.obmemex.mavenxc.LiveActivity;

//No actions

public class LiveBlankClickListener implements View.OnClickListener {


    /**
     * The activity argument is ignored, so no reference to it is kept.
     */
    public LiveBlankClickListener(LiveActivity activity) {
    }


    @Override
    public void onClick(View view) {

    }
}
