package app.ads.model;

import android.os.RemoteException;

/** The remote rewarded-video ad behind a {@link zc}: whether it is loaded, and showing it. */
public interface kc {
    boolean w0() throws RemoteException;

    void P() throws RemoteException;
}
