/*
 * Provides an empty click handler for a VodInfoActivity icon, so clicking it triggers nothing from
 * this listener.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.VodInfoActivity;

/**
 * Clicks are ignored, and the activity argument is not kept.
 */
public class VodInfoBackIconClickListener implements View.OnClickListener {


    public VodInfoBackIconClickListener(VodInfoActivity activity) {
    }


    @Override
    public void onClick(View view) {

    }
}
