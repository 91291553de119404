// Stand-in for AndroidX FragmentManager (R8 name j_2): hands on to the platform
// android.app.FragmentManager it wraps.
package androidx.fragment.app;

public class j_2 {
    public final android.app.FragmentManager a;

    public j_2(android.app.FragmentManager platformManager) {
        this.a = platformManager;
    }
}
