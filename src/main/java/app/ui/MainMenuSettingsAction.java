package app.ui;

import com.obmemex.mavenxc.MainMenuActivity;
import com.obmemex.mavenxc.SettingsActivity;

import ads.AdEvent;
import ads.AdsListener;

/**
 * Ad callbacks for the settings entry. Settings opens only once the ad is dismissed; every other
 * callback leaves the screen as is.
 */
public class MainMenuSettingsAction extends AdsListener {

    public final MainMenuActivity activity;

    @Override
    public void onClicked() {
    }

    @Override
    public void onDismissed() {
        // Extras already on the shared intent carry over into settings.
        activity.loginIntent.setClass(activity.getApplicationContext(), SettingsActivity.class);
        activity.startActivity(activity.loginIntent);
    }

    @Override
    public void onImpression() {
    }

    @Override
    public void onOpened() {
    }

    @Override
    public void onLoaded() {
    }

    @Override
    public void onFailed(AdEvent ad) {
    }

    public MainMenuSettingsAction(MainMenuActivity activity) {
        this.activity = activity;
    }
}
