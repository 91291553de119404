/*
 * Gives a VodActivity panel a click handler that does nothing. Setting it with setOnClickListener
 * still makes the panel clickable.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.VodActivity;

public class VodLoadingPanelClickListener implements View.OnClickListener {
    public VodLoadingPanelClickListener(VodActivity activity) {
    }

    /**
     * Does nothing on click; the activity argument is not kept.
     */
    @Override
    public void onClick(View v) {
    }
}
