// Stand-in for AppCompatActivity (androidx.appcompat, R8 name c.g_2): a plain android.app.Activity
// that also hands out the fragment manager of the androidx.fragment.app stand-ins.
package c;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManagerImpl;

public class g_2 extends android.app.Activity {
    private FragmentManagerImpl supportFragmentManager;

    public FragmentManager getSupportFragmentManager() {
        if (supportFragmentManager == null) {
            supportFragmentManager = new FragmentManagerImpl(getFragmentManager());
        }
        return supportFragmentManager;
    }
}
