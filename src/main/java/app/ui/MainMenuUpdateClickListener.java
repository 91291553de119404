/*
 * Handles the main menu's update control by showing the content update toast and then sending the
 * user to LoginActivity through the activity's loginIntent.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.LoginActivity;
import com.obmemex.mavenxc.MainMenuActivity;
import com.obmemex.mavenxc.R;

public class MainMenuUpdateClickListener implements View.OnClickListener {

    public final MainMenuActivity activity;
    public MainMenuUpdateClickListener(MainMenuActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        // The toast is requested before navigation starts, so it is shown while LoginActivity
        // opens.
        ToastHelper.showToast(activity.getApplicationContext(), activity.getString(R.string.content_update));
        // Reuses loginIntent, which is shared with the settings listener. Only the target class
        // changes, so earlier extras carry over.
        activity.loginIntent.setClass(activity.getApplicationContext(), LoginActivity.class);
        activity.startActivity(activity.loginIntent);
    }
}
