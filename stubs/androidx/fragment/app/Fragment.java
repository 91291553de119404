// Stand-in for AndroidX Fragment (readable class, R8 member names): a platform android.app.Fragment
// whose view comes from C(...) (onCreateView).
package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {

    /** onCreateView. */
    public View C(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return C(inflater, container, savedInstanceState);
    }

    /** setRetainInstance. */
    public void V(boolean retain) {
        setRetainInstance(retain);
    }
}
