// Stand-in for AndroidX DialogFragment: shows the fragment's view in a platform android.app.Dialog
// while the fragment is started, and removes itself when dismissed; callers set the state flags
// before showing it.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    public boolean mDismissed;
    public boolean mShownByMe;
    public Dialog mDialog;
    public boolean mViewDestroyed;
    private FragmentManagerImpl childManager;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Always a plain Dialog, unlike AndroidX, which asks onCreateDialog and makes none when
        // showsDialog is false.
        mDialog = new Dialog(getActivity());
        if (getView() != null) {
            mDialog.setContentView(getView());
        }
        mDialog.setOnDismissListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mDialog != null) {
            mViewDestroyed = false;
            mDialog.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mDialog != null) {
            mDialog.hide();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mDialog != null) {
            mViewDestroyed = true;
            Dialog dialog = mDialog;
            mDialog = null;
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            if (!mDismissed) {
                onDismiss(dialog);
            }
        }
    }

    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (mDismissed) {
            return;
        }
        mDismissed = true;
        mShownByMe = false;
        if (mDialog != null) {
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
            if (!fromOnDismiss) {
                onDismiss(mDialog);
            }
        }
        mViewDestroyed = true;
        // Only removes this fragment; AndroidX pops the back stack instead when the dialog was
        // shown through one.
        if (getFragmentManager() != null) {
            android.app.FragmentTransaction transaction = getFragmentManager().beginTransaction().remove(this);
            if (allowStateLoss) {
                transaction.commitAllowingStateLoss();
            } else {
                transaction.commit();
            }
        }
    }

    /**
     * getChildFragmentManager of AndroidX, named apart from the platform member of that name, which
     * returns an android.app.FragmentManager.
     */
    public FragmentManager getSupportChildFragmentManager() {
        if (childManager == null) {
            childManager = new FragmentManagerImpl(getChildFragmentManager());
        }
        return childManager;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!mViewDestroyed) {
            dismissInternal(true, true);
        }
    }
}
