/*
 * Opens the downloads screen from the main menu by pointing the menu's shared loginIntent at
 * DownloadsActivity and starting it; setClass keeps any extras already on that intent.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.DownloadsActivity;
import com.obmemex.mavenxc.MainMenuActivity;

public class MainMenuDownloadsClickListener implements View.OnClickListener {

    public final MainMenuActivity activity;

    @Override
    public void onClick(View v) {
        activity.loginIntent.setClass(activity.getApplicationContext(), DownloadsActivity.class);
        activity.startActivity(activity.loginIntent);
    }

    public MainMenuDownloadsClickListener(MainMenuActivity activity) {
        this.activity = activity;
    }
}
