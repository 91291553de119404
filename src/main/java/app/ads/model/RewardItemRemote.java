/*
 * Each getter is a remote call that can throw RemoteException instead of returning.
 */
package app.ads.model;

import android.os.RemoteException;

/** A reward item living on the other side of a binder. */
public interface RewardItemRemote {
    String getType() throws RemoteException;

    int getAmount() throws RemoteException;
}
