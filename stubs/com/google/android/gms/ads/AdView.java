// Stand-in for the ads SDK's banner AdView: an empty FrameLayout that never loads an ad; a load
// reports "failed to load" (no fill) to its listener, as the interstitial stand-in u3.h_2 does.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private final u3.h_2 loader;

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loader = new u3.h_2(context);
    }

    /** loadAd. */
    public void a(AdRequest request) {
        loader.b(request);
    }

    public void setAdListener(AdListener listener) {
        loader.c(listener);
    }
}
