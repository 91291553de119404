// Stand-in for Play services' Preconditions (com.google.android.gms.common.internal.Preconditions):
// checkMainThread, the call must come on the main thread.
package com.google.android.gms.common.internal;

import android.os.Looper;

public final class Preconditions {
    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException(message);
    }
}
