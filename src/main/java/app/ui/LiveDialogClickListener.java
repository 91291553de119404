package app.ui;

import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManagerImpl;

import com.obmemex.mavenxc.LiveActivity;

public class LiveDialogClickListener implements View.OnClickListener {
    public final LiveActivity activity;
    public final n3.j_2 dialog;

    public LiveDialogClickListener(LiveActivity activity, n3.j_2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            int id = LiveActivity.INITIAL_VALUE;
            DialogFragment trackSelectionDialog;
            trackSelectionDialog = TrackSelectionDialogFragment.createInstance((n3.c_2) dialog, new DialogDismissListener(this));
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            trackSelectionDialog.mDismissed = false;
            trackSelectionDialog.mShownByMe = true;
            FragmentManagerImpl fm = (FragmentManagerImpl) fragmentManager;
            BackStackRecord transaction = new BackStackRecord(fm);
            // Container 0, no tag. commitInternal(false) does not allow state loss.
            transaction.doAddOp(0, trackSelectionDialog, null, BackStackRecord.OP_ADD);
            transaction.commitInternal(false);
        } catch (Exception e) {
        }
    }
}
