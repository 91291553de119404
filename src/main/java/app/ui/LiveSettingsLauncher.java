package app.ui;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.obmemex.mavenxc.LiveActivity;
import com.obmemex.mavenxc.SettingsActivity;

public class LiveSettingsLauncher extends AdListener {

    public final LiveActivity activity;

    @Override
    public void onAdImpression() {
    }

    /**
     * Only onAdClosed() acts, by opening settings through the activity's shared intent; the
     * other callbacks, including the error callback, do nothing.
     */
    @Override
    public void onAdClosed() {
        activity.intent.setClass(activity.getApplicationContext(), SettingsActivity.class);
        activity.startActivity(activity.intent);
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
    }

    @Override
    public void onAdLoaded() {
    }

    public LiveSettingsLauncher(LiveActivity activity){
        this.activity = activity;

    }

}
