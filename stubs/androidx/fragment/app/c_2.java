// Stand-in for AndroidX DialogFragment (R8 name c_2): shows the fragment's view in a platform
// android.app.Dialog while the fragment is started, and removes itself when dismissed.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class c_2 extends DialogFragment implements DialogInterface.OnDismissListener {
    /** The dialog (mDialog). */
    public Dialog d0;
    /** mViewDestroyed. */
    public boolean e0;
    private FragmentManagerImpl childManager;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        d0 = new Dialog(getActivity());
        if (getView() != null) {
            d0.setContentView(getView());
        }
        d0.setOnDismissListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (d0 != null) {
            e0 = false;
            d0.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (d0 != null) {
            d0.hide();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (d0 != null) {
            e0 = true;
            Dialog dialog = d0;
            d0 = null;
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            if (!mDismissed) {
                onDismiss(dialog);
            }
        }
    }

    /** dismissInternal. */
    public void X(boolean allowStateLoss, boolean fromOnDismiss) {
        if (mDismissed) {
            return;
        }
        mDismissed = true;
        mShownByMe = false;
        if (d0 != null) {
            d0.setOnDismissListener(null);
            d0.dismiss();
            if (!fromOnDismiss) {
                onDismiss(d0);
            }
        }
        e0 = true;
        if (getFragmentManager() != null) {
            android.app.FragmentTransaction transaction = getFragmentManager().beginTransaction().remove(this);
            if (allowStateLoss) {
                transaction.commitAllowingStateLoss();
            } else {
                transaction.commit();
            }
        }
    }

    /** getChildFragmentManager. */
    public FragmentManager i() {
        if (childManager == null) {
            childManager = new FragmentManagerImpl(getChildFragmentManager());
        }
        return childManager;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!e0) {
            X(true, true);
        }
    }
}
