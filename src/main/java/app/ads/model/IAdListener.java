package app.ads.model;

import android.os.RemoteException;

import binder.RemoteObjectWrapper;

/** The remote side of a mediation adapter's events. */
public interface IAdListener {
    void onAdLoaded(RemoteObjectWrapper adapter) throws RemoteException;

    void onAdFailedToLoad(RemoteObjectWrapper adapter, int errorCode) throws RemoteException;

    void onAdOpened(RemoteObjectWrapper adapter) throws RemoteException;

    void onAdClosed(RemoteObjectWrapper adapter) throws RemoteException;

    void onAdLeftApplication(RemoteObjectWrapper adapter) throws RemoteException;

    void onVideoStarted(RemoteObjectWrapper adapter) throws RemoteException;

    void onVideoCompleted(RemoteObjectWrapper adapter) throws RemoteException;

    void onRewarded(RemoteObjectWrapper adapter, RewardItemParcel reward) throws RemoteException;
}
