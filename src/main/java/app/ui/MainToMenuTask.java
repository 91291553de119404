/*
 * Timer job that, on the UI thread, forwards the server address and credentials saved in
 * MainActivity's infoPrefs to MainMenuActivity.
 */
package app.ui;

import com.obmemex.mavenxc.MainActivity;
import com.obmemex.mavenxc.MainMenuActivity;

import java.util.TimerTask;

public class MainToMenuTask extends TimerTask {
    public final MainActivity activity;

    public MainToMenuTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A missing preference becomes an empty string, not null. putExtra replaces any
                // value under the same key, so repeated runs keep one entry per key.
                activity.intent.putExtra("server_url", activity.infoPrefs.getString("server_url", ""));
                activity.intent.putExtra("username", activity.infoPrefs.getString("username", ""));
                activity.intent.putExtra("password", activity.infoPrefs.getString("password", ""));
                // back and x are sent as strings, not as a boolean and an int.
                activity.intent.putExtra("back", "false");
                activity.intent.putExtra("x", "0");
                activity.intent.setClass(activity.getApplicationContext(), MainMenuActivity.class);
                activity.startActivity(activity.intent);
            }
        });
    }
}
