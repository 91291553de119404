/*
 * Declares the callbacks that an adapter's events are forwarded through; each one receives the
 * adapter wrapped in an ObjectWrapper and may throw RemoteException across the binder.
 */
package app.ads.model;

import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

/** The remote side of a mediation adapter's events. */
public interface IAdListener {
    void onAdLoaded(ObjectWrapper adapter) throws RemoteException;

    void onAdFailedToLoad(ObjectWrapper adapter, int errorCode) throws RemoteException;

    void onAdOpened(ObjectWrapper adapter) throws RemoteException;

    void onAdClosed(ObjectWrapper adapter) throws RemoteException;

    void onAdLeftApplication(ObjectWrapper adapter) throws RemoteException;

    void onVideoStarted(ObjectWrapper adapter) throws RemoteException;

    void onVideoCompleted(ObjectWrapper adapter) throws RemoteException;

    /**
     * The reward arrives as a RewardItemParcel holding a type and an amount, not as a remote
     * RewardItemRemote.
     */
    void onRewarded(ObjectWrapper adapter, RewardItemParcel reward) throws RemoteException;
}
