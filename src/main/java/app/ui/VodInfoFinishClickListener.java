/*
 * Closes the VodInfoActivity by calling finish() on it when the attached view is clicked.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.VodInfoActivity;

public class VodInfoFinishClickListener implements View.OnClickListener{
    public final VodInfoActivity activity;

    @Override
    public void onClick(View v) {
        activity.finish();
    }

    public VodInfoFinishClickListener(VodInfoActivity activity){
        this.activity = activity;
    }
}
