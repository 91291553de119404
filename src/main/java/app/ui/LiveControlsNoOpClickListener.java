/*
 * Gives a view a click handler whose body is empty, so the view becomes clickable yet clicking
 * changes nothing.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.LiveActivity;

/**
 * Clicks are ignored, and the activity argument is not kept.
 */
public class LiveControlsNoOpClickListener implements View.OnClickListener {


    public LiveControlsNoOpClickListener(LiveActivity activity) {
    }


    @Override
    public void onClick(View view) {

    }
}
