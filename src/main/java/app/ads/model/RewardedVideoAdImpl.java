/*
 * Implements the SDK's RewardedVideoAd by keeping one listener and answering every load at once,
 * synchronously, on the calling thread.
 */
package app.ads.model;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Stand-in for the ads SDK's rewarded-video ad. No ad network is reachable here: a load request
 * never loads and reports "failed to load" (no fill) to the listener set with
 * {@link #setRewardedVideoAdListener}; there is no remote ad ({@code remoteAd}), whose state is read
 * under the {@code lock}.
 */
public class RewardedVideoAdImpl implements RewardedVideoAd {
    public final Object lock = new Object();
    public IRewardedVideoAd remoteAd;
    private RewardedVideoAdListener listener;

    @Override
    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        // A later call replaces the earlier listener, and passing null silences load reports.
        this.listener = listener;
    }

    @Override
    public void loadAd(String adUnitId, AdRequest request) {
        // adUnitId and request are never read; with no listener set, the load is dropped silently.
        if (listener != null) listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
    }
}
