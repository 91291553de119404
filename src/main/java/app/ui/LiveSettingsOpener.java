/*
 * AdMob listener that, once the ad is dismissed, moves the user from LiveActivity on to
 * SettingsActivity.
 */
package app.ui;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.obmemex.mavenxc.LiveActivity;
import com.obmemex.mavenxc.SettingsActivity;

/**
 * onAdClosed() opens SettingsActivity through activity.intent and keeps that intent's
 * extras. Every other override does nothing.
 */
public class LiveSettingsOpener extends AdListener {
    public final LiveActivity activity;

    public LiveSettingsOpener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // setClass changes the activity's own intent object in place, so activity.intent still
        // names SettingsActivity after this call; the application context only supplies the
        // package for the component.
        activity.intent.setClass(activity.getApplicationContext(), SettingsActivity.class);
        activity.startActivity(activity.intent);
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
