// Stand-in for AndroidX AppCompatActivity: a plain android.app.Activity that also hands out the
// fragment manager of the androidx.fragment.app stand-ins.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManagerImpl;

/**
 * Extends plain Activity, unlike AndroidX's, which extends FragmentActivity.
 */
public class AppCompatActivity extends android.app.Activity {
    private FragmentManagerImpl supportFragmentManager;

    public FragmentManager getSupportFragmentManager() {
        if (supportFragmentManager == null) {
            supportFragmentManager = new FragmentManagerImpl(getFragmentManager());
        }
        return supportFragmentManager;
    }
}
