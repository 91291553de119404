/*
 * Opens the live screen from the main menu: shows the activity's static progress dialog, then
 * retargets the shared loginIntent to LiveActivity and starts it.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.LiveActivity;
import com.obmemex.mavenxc.MainMenuActivity;

public class MainMenuLiveClickListener implements View.OnClickListener {
    public final MainMenuActivity activity;

    public MainMenuLiveClickListener(MainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The static progress dialog is shown before the live screen starts and is not dismissed
        // here.
        MainMenuActivity.progressDialog.show();
        // Only the class changes, so extras already on loginIntent are passed to LiveActivity.
        activity.loginIntent.setClass(activity.getApplicationContext(), LiveActivity.class);
        activity.startActivity(activity.loginIntent);
    }
}
