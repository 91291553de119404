/*
 * Click handler that closes the VOD screen by finishing the activity it was given.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.VodActivity;

public class VodCloseListener implements View.OnClickListener {
    public final VodActivity vodActivity;

    
    public VodCloseListener(VodActivity vodActivity) {
        this.vodActivity = vodActivity;
    }

    @Override
    public void onClick(View v) {
        vodActivity.finish();
    }
}
