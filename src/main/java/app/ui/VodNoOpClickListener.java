/*
 * Click handler whose constructor and onClick both do nothing, so clicks have no effect.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.VodActivity;

public class VodNoOpClickListener implements View.OnClickListener {
    public VodNoOpClickListener(VodActivity vodActivity) {
    }
    @Override
    public void onClick(View v) {
    }
}
