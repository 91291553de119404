/*
 * Starts LoginActivity on click by retargeting the activity's shared playIntent; setClass replaces
 * the component but keeps the intent's extras and action.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.LoginActivity;
import com.obmemex.mavenxc.VodInfoActivity;

public class VodInfoLoginClickListener implements  View.OnClickListener {

    public final VodInfoActivity activity;
    @Override
    public void onClick(View v) {
        activity.playIntent.setClass(activity.getApplicationContext(), LoginActivity.class);
        activity.startActivity(activity.playIntent);
    }

    public VodInfoLoginClickListener(VodInfoActivity activity){
        this.activity = activity;
    }

}
