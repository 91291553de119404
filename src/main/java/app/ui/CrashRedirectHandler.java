/*
 * When installed as a thread's uncaught-exception handler, logs the failure's message, cause and
 * stack trace, then sends the user to the login screen and ends the process.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.obmemex.mavenxc.LoginActivity;

public class CrashRedirectHandler implements Thread.UncaughtExceptionHandler
{

    public Activity activity = null;

    public CrashRedirectHandler(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex)
    {
        Intent intent = new Intent(activity, LoginActivity.class);
        Log.d("ERROR", "---------" + ex.getMessage());
        Log.d("ERROR", "--------" + ex.getCause());
        Log.d("ERROR", "--------" + java.util.Arrays.toString(ex.getStackTrace()));
        // activity must be non-null here. The start request goes out before finish() and
        // System.exit(0), and System.exit never returns to the crashed thread.
        activity.startActivity(intent);
        activity.finish();
        System.exit(0);
    }
};
