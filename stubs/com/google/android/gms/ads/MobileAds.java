// Stand-in for the ads SDK's MobileAds (com.google.android.gms.ads.MobileAds): nothing to start, no
// ad network here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
