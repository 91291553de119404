// Stand-in for AndroidX Fragment: a platform android.app.Fragment; onCreateView and
// setRetainInstance are the platform's.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
