/*
 * Click listener that points the activity's shared loginIntent at the login screen and starts it,
 * so extras already on that intent go along.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.LoginActivity;
import com.obmemex.mavenxc.SwitchUserActivity;

public class SwitchUserLoginClickListener implements View.OnClickListener
{
    public final SwitchUserActivity activity;

    public SwitchUserLoginClickListener(SwitchUserActivity parent)
    {
        activity = parent;
    }

    @Override
    public void onClick(View v)
    {
        activity.loginIntent.setClass(activity.getApplicationContext(), LoginActivity.class);
        activity.startActivity(activity.loginIntent);
    }
}
