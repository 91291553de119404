package app.ui;

import com.obmemex.mavenxc.LiveActivity;
import com.obmemex.mavenxc.SettingsActivity;

public class LiveSettingsLauncher extends u3.a_2 {

    public final LiveActivity activity;

    @Override
    public void k() {
    }

    /**
     * Only a() acts, by opening settings through the activity's shared pendingIntent; the other
     * callbacks, including the error callback, do nothing.
     */
    @Override
    public void a() {
        activity.pendingIntent.setClass(activity.getApplicationContext(), SettingsActivity.class);
        activity.startActivity(activity.pendingIntent);
    }

    @Override
    public void g() {
    }

    @Override
    public void e() {
    }

    @Override
    public void c(u3.i_2 error) {
    }

    @Override
    public void f() {
    }

    public LiveSettingsLauncher(LiveActivity activity){
        this.activity = activity;

    }

}
