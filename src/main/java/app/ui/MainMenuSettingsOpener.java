package app.ui;

import com.obmemex.mavenxc.MainMenuActivity;
import com.obmemex.mavenxc.SettingsActivity;

/**
 * a() opens SettingsActivity through activity.loginIntent and keeps that intent's extras. Every other
 * override does nothing.
 */
public class MainMenuSettingsOpener extends u3.a_2 {
    public final MainMenuActivity activity;

    public MainMenuSettingsOpener(MainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.loginIntent.setClass(activity.getApplicationContext(), SettingsActivity.class);
        activity.startActivity(activity.loginIntent);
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
