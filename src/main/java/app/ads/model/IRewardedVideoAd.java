/*
 * Both calls cross a process boundary and may throw RemoteException, so callers must handle it.
 */
package app.ads.model;

import android.os.RemoteException;

/**
 * The remote rewarded-video ad behind a {@link RewardedVideoAdImpl}: whether it is loaded, and
 * showing it.
 */
public interface IRewardedVideoAd {
    boolean isLoaded() throws RemoteException;

    void show() throws RemoteException;
}
