/*
 * Timer task that, when it fires, posts to the main activity's UI thread, sets the "back" and "x"
 * extras on that activity's shared intent, points it at the login screen and starts it.
 */
package app.ui;

import com.obmemex.mavenxc.LoginActivity;
import com.obmemex.mavenxc.MainActivity;

import java.util.TimerTask;

public class LoginRedirectTask extends TimerTask
{
    public final MainActivity activity;

    public LoginRedirectTask(MainActivity parent)
    {
        activity = parent;
    }
    @Override
    public void run()
    {
        // The timer runs off the main thread, so starting the activity is posted to the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.intent.putExtra("back", "false");
                activity.intent.putExtra("x", "0");
                activity.intent.setClass(activity.getApplicationContext(), LoginActivity.class);
                activity.startActivity(activity.intent);
            }
        });
    }
}
