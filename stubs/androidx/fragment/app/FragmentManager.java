// Stand-in for AndroidX FragmentManager (readable name); the same role as j_2.
package androidx.fragment.app;

public class FragmentManager extends j_2 {
    public FragmentManager(android.app.FragmentManager platformManager) {
        super(platformManager);
    }
}
