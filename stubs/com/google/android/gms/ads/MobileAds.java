// Stand-in for the ads SDK's MobileAds (com.google.android.gms.ads.MobileAds): nothing to start, no
// ad network here; its rewarded-video ads are the app's no-fill stand-in
// app.ads.model.RewardedVideoAdImpl.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    public static void initialize(Context context, String appId) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // New each call; the SDK returns a singleton.
        return new app.ads.model.RewardedVideoAdImpl();
    }
}
