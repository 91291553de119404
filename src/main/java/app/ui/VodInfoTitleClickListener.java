/*
 * Attaches an inert click handler to a VodInfoActivity title view; nothing is stored and nothing
 * runs.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.VodInfoActivity;

public class VodInfoTitleClickListener implements View.OnClickListener {


    /**
     * Clicks are ignored, and the activity argument is not kept.
     */
    public VodInfoTitleClickListener(VodInfoActivity activity) {
    }


    @Override
    public void onClick(View view) {

    }
}
