// Stand-in for the ads SDK's InterstitialAd (R8 name u3.h_2). No ad network is reachable: a load
// never loads; it reports "failed to load" (no fill) to the listener set at the time, on the main
// looper as the SDK does. isLoaded() stays false and show() shows nothing.
package u3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class h_2 {
    private final Context context;
    private String adUnitId;
    private AdListener listener;

    public h_2(Context context) {
        this.context = context;
    }

    /** setAdUnitId. */
    public void d(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** loadAd. */
    public void b(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                    listener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill."));
                }
            }
        });
    }

    /** setAdListener. */
    public void c(AdListener listener) {
        this.listener = listener;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
