package app.ui;

import android.view.View;

import com.obmemex.mavenxc.VodActivity;

/**
 * Does nothing on click; the activity argument is not kept.
 */
public class VodNoopClickListener implements View.OnClickListener {
    public VodNoopClickListener(VodActivity activity) {
    }

    @Override
    public void onClick(View v) {
    }
}
