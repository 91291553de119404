/*
 * Sends the user from the series info screen to login by pointing that activity's navigationIntent
 * at LoginActivity and starting it; setClass keeps any extras already on it.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.LoginActivity;
import com.obmemex.mavenxc.SeriesinfoActivity;

public class SeriesinfoLoginClickListener implements View.OnClickListener {

    public final SeriesinfoActivity activity;

    @Override
    public void onClick(View v) {
        activity.navigationIntent.setClass(activity.getApplicationContext(), LoginActivity.class);
        activity.startActivity(activity.navigationIntent);
    }

    public SeriesinfoLoginClickListener(SeriesinfoActivity activity) {
        this.activity = activity;
    }
}
