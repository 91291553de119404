/*
 * Opens EpgActivity from the main menu by retargeting the activity's loginIntent, so any extras
 * already on that intent travel along.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.EpgActivity;
import com.obmemex.mavenxc.MainMenuActivity;
import v5.StringLookup;

public class MainMenuEpgClickListener implements View.OnClickListener {
    private final MainMenuActivity activity;

    public MainMenuEpgClickListener(MainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            activity.loginIntent.setClass(activity.getBaseContext(), EpgActivity.class);
            activity.startActivity(activity.loginIntent);
        } catch (Exception e) {
            // Any exception while retargeting or starting is caught, and a toast shows a looked-up
            // message instead.
            ToastHelper.showToast(activity.getApplicationContext(), StringLookup.lookup(-20243540416722L));
        }
    }
}
