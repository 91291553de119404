// Stand-in for AndroidX FragmentActivity: its fragment host (mFragments), which is told when the
// activity is destroyed (dispatchDestroy).
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    public final Host mFragments = new Host();

    public static class Host {
        public boolean destroyed;

        public void dispatchDestroy() {
            // Only a flag; AndroidX destroys the hosted fragments.
            destroyed = true;
        }
    }
}
