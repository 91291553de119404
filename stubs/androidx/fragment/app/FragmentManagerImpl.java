// Stand-in for AndroidX FragmentManagerImpl: the concrete fragment manager, over the platform one.
package androidx.fragment.app;

public class FragmentManagerImpl extends FragmentManager {
    public FragmentManagerImpl(android.app.FragmentManager platformManager) {
        super(platformManager);
    }
}
