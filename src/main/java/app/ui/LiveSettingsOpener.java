package app.ui;

import com.obmemex.mavenxc.LiveActivity;
import com.obmemex.mavenxc.SettingsActivity;

/**
 * a() opens SettingsActivity through activity.pendingIntent and keeps that intent's extras. Every
 * other override does nothing.
 */
public class LiveSettingsOpener extends u3.a_2 {
    public final LiveActivity activity;

    public LiveSettingsOpener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.pendingIntent.setClass(activity.getApplicationContext(), SettingsActivity.class);
        activity.startActivity(activity.pendingIntent);
    }

    @Override
    public void c(u3.i_2 event) {}

    @Override
    public void e() {}

    @Override
    public void f() {}

    @Override
    public void g() {}

    @Override
    public void k() {}
}
