/*
 * AdMob listener for MainMenuActivity whose only effect is to move on to SettingsActivity after
 * the ad is dismissed.
 */
package app.ui;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.obmemex.mavenxc.MainMenuActivity;
import com.obmemex.mavenxc.SettingsActivity;

/**
 * onAdClosed() opens SettingsActivity through activity.loginIntent and keeps that intent's extras.
 * Every other override does nothing.
 */
public class MainMenuSettingsOpener extends AdListener {
    public final MainMenuActivity activity;

    public MainMenuSettingsOpener(MainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // The change is made on loginIntent itself, not on a copy, so the intent still names
        // SettingsActivity after this call returns.
        activity.loginIntent.setClass(activity.getApplicationContext(), SettingsActivity.class);
        activity.startActivity(activity.loginIntent);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError event) {}

    @Override
    public void onAdOpened() {}

    @Override
    public void onAdLoaded() {}

    @Override
    public void onAdClicked() {}

    @Override
    public void onAdImpression() {}
}
