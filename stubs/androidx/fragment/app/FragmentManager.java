// Stand-in for AndroidX FragmentManager: hands on to the platform android.app.FragmentManager it
// wraps.
package androidx.fragment.app;

public class FragmentManager {
    public final android.app.FragmentManager platformManager;

    public FragmentManager(android.app.FragmentManager platformManager) {
        this.platformManager = platformManager;
    }
}
