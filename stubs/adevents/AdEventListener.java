// Stand-in for the ads SDK's mediation rewarded-video listener.
package adevents;

import app.ads.model.RewardItemHolder;

public interface AdEventListener {
    void onAdLoaded();

    void onAdFailedToLoad(int errorCode);

    void onAdOpened();

    void onAdClosed();

    void onAdLeftApplication();

    void onVideoStarted();

    void onVideoCompleted();

    void onRewarded(RewardItemHolder reward);

    void onStateChanged(boolean changed);
}
