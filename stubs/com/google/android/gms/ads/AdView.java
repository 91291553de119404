// Stand-in for the ads SDK's banner AdView: an empty FrameLayout that never loads an ad; a load
// reports "failed to load" (no fill) to its listener, as the InterstitialAd stand-in does.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private final InterstitialAd loader;

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loader = new InterstitialAd(context);
    }

    /**
     * Unchecked here; the SDK's AdView throws unless ad size and unit id are set.
     */
    public void loadAd(AdRequest request) {
        loader.loadAd(request);
    }

    public void setAdListener(AdListener listener) {
        loader.setAdListener(listener);
    }
}
