/*
 * Fills the View.OnClickListener contract with an empty onClick; registering it makes the view
 * clickable, with no effect when clicked.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.LiveActivity;

//No actions

public class LiveInfoNoOpClickListener implements View.OnClickListener {


    /**
     * The activity argument is ignored, so no reference to it is kept.
     */
    public LiveInfoNoOpClickListener(LiveActivity activity) {
    }


    @Override
    public void onClick(View view) {

    }
}
