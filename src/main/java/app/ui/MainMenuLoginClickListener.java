/*
 * Opens LoginActivity from the main menu by pointing the activity's shared loginIntent at it and
 * starting it.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.LoginActivity;
import com.obmemex.mavenxc.MainMenuActivity;

public class MainMenuLoginClickListener implements View.OnClickListener {
    public final MainMenuActivity activity;

    public MainMenuLoginClickListener(MainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // MainMenuSettingsClickListener also retargets loginIntent, so the class is set before
        // every start.
        activity.loginIntent.setClass(activity.getApplicationContext(), LoginActivity.class);
        activity.startActivity(activity.loginIntent);
    }
}
