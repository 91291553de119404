package app.ads.model;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the ads SDK's rewarded-video ad. No ad network is reachable here: a load request
 * never loads and reports "failed to load" (no fill, 3) to the listener set with {@link #b}; there
 * is no remote ad ({@code a}), whose state is read under the lock {@code c}.
 */
public class zc implements f4.b_2 {
    public final Object c = new Object();
    public kc a;
    private f4.c_2 listener;

    public void b(f4.c_2 listener) {
        this.listener = listener;
    }

    public void a(String adUnitId, AdRequest request) {
        if (listener != null) listener.Y(3);
    }
}
