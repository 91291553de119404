/*
 * Serves as a placeholder click handler for the live screen, so any view it is attached to takes
 * clicks without any effect.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.LiveActivity;

public class LiveSearchBoxNoOpClickListener implements View.OnClickListener {

    /**
     * The constructor keeps no reference, and clicks have no effect.
     */
    public LiveSearchBoxNoOpClickListener(LiveActivity liveActivity){
    }

    @Override
    public void onClick(View v) {

    }

}
