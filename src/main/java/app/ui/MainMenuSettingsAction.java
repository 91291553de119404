/*
 * Ad listener that opens the settings screen from the main menu, reusing the menu's shared
 * loginIntent; every other ad callback is empty.
 */
package app.ui;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.obmemex.mavenxc.MainMenuActivity;
import com.obmemex.mavenxc.SettingsActivity;

public class MainMenuSettingsAction extends AdListener {

    public final MainMenuActivity activity;

    @Override
    public void onAdClicked() {
    }

    /**
     * Navigation happens only when a shown ad is dismissed, so settings opens after the user
     * closes the ad.
     */
    @Override
    public void onAdClosed() {
        activity.loginIntent.setClass(activity.getApplicationContext(), SettingsActivity.class);
        activity.startActivity(activity.loginIntent);
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLoaded() {
    }

    /**
     * An ad that fails to load lands here and does nothing, so this listener never reaches
     * settings.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public MainMenuSettingsAction(MainMenuActivity activity) {
        this.activity = activity;
    }
}
