// Stand-in for the ads SDK's internal MobileAds singleton (R8 name th): hands out rewarded-video
// ads, which are the app's no-fill stand-in app.ads.model.zc.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class th {
    private static final th INSTANCE = new th();

    public static th d() {
        return INSTANCE;
    }

    /** getRewardedVideoAdInstance. */
    public RewardedVideoAd a(Context context) {
        return new app.ads.model.zc();
    }
}
