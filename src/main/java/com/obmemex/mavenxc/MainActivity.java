/*
 * Splash screen that chooses its first destination from saved preferences. It applies any stored
 * language, shows the layout, then checks the "info" store for a server URL, username and
 * password. It then schedules one of two timer tasks to run 1500 ms later and hands each task this
 * activity.
 */
package com.obmemex.mavenxc;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Timer;

import app.ui.LanguageDialogHelper;
import app.ui.LoginRedirectTask;
import app.ui.MainToMenuTask;

/**
 * Launcher splash. After a short delay it opens the main menu with the account saved in the "info"
 * preferences, or the login screen when none is saved.
 */
public class MainActivity extends AppCompatActivity {

    public Intent intent = new Intent();
    public SharedPreferences infoPrefs;
    /**
     * A java.util.Timer runs its scheduled tasks on its own background thread, not on the main
     * thread.
     */
    public Timer timer = new Timer();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language chosen in LanguagesActivity, kept in the main menu's settings store.
        String lang = getSharedPreferences(v5.a_2.a(-26290854369490L), Activity.MODE_PRIVATE).getString("lang", "");
        // An empty value leaves the current locale alone; empty is also the default when the key
        // is absent.
        if (lang.length() > 0) {
            LanguageDialogHelper.applyLanguage(this, lang);
        }
        setContentView(R.layout.main);
        infoPrefs = getSharedPreferences("info", Activity.MODE_PRIVATE);
        // All three values must be non-empty, so one empty field is enough to pick the login task.
        if (infoPrefs.getString("server_url", "").length() > 0 && infoPrefs.getString("username", "").length() > 0 && infoPrefs.getString("password", "").length() > 0) {
            timer.schedule(new MainToMenuTask(this), 1500);
        } else {
            timer.schedule(new LoginRedirectTask(this), 1500);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
