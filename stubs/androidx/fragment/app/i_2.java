// Stand-in for AndroidX FragmentActivity: its fragment host (g), which is told when the activity is destroyed.
package androidx.fragment.app;

import android.app.Activity;

public class i_2 extends Activity {
    public final Host g = new Host();

    public static class Host {
        public boolean destroyed;

        public void h0() {
            destroyed = true;
        }
    }
}
