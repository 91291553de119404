/*
 * Starts VodActivity from the main menu by reusing the activity's loginIntent, which carries along
 * any extras already on it.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.MainMenuActivity;
import com.obmemex.mavenxc.VodActivity;

public class MainMenuVodClickListener implements View.OnClickListener {
    private final MainMenuActivity activity;

    public MainMenuVodClickListener(MainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // No exception is caught here, so a failed start propagates.
        activity.loginIntent.setClass(activity.getApplicationContext(), VodActivity.class);
        activity.startActivity(activity.loginIntent);
    }
}
