// Stand-in for the ads SDK's RewardedVideoAd (com.google.android.gms.ads.reward.RewardedVideoAd);
// app.ads.model.RewardedVideoAdImpl implements it.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

/**
 * Lacks the SDK's show() and isLoaded().
 */
public interface RewardedVideoAd {
    void setRewardedVideoAdListener(RewardedVideoAdListener listener);

    void loadAd(String adUnitId, AdRequest request);
}
