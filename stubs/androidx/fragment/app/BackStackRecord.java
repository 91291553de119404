// Stand-in for AndroidX BackStackRecord (a fragment transaction): collects add operations and
// commits them as a platform android.app.FragmentTransaction.
package androidx.fragment.app;

import java.util.ArrayList;

public class BackStackRecord {
    public static final int OP_ADD = 1;

    private final FragmentManagerImpl manager;
    private final ArrayList<Object[]> ops = new ArrayList<>();

    public BackStackRecord(FragmentManagerImpl manager) {
        this.manager = manager;
    }

    public void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        if (opcmd != OP_ADD) {
            // Only adds are taken; AndroidX also records remove, replace and other commands.
            throw new IllegalArgumentException("Unsupported operation " + opcmd);
        }
        ops.add(new Object[]{containerViewId, fragment, tag});
    }

    public int commitInternal(boolean allowStateLoss) {
        android.app.FragmentTransaction transaction = manager.platformManager.beginTransaction();
        for (Object[] op : ops) {
            transaction.add((Integer) op[0], (Fragment) op[1], (String) op[2]);
        }
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
