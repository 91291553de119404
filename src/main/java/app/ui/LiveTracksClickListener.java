/*
 * Opens a track selection dialog for the live player on click. The dialog is built from the given
 * DefaultTrackSelector and a DialogDismissListener wrapping this listener. It is then added to the
 * activity's support fragment manager through a BackStackRecord made here, not through
 * DialogFragment.show.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManagerImpl;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.obmemex.mavenxc.LiveActivity;

public class LiveTracksClickListener implements View.OnClickListener {
    public final LiveActivity activity;
    public final DefaultTrackSelector trackSelector;

    public LiveTracksClickListener(LiveActivity activity, DefaultTrackSelector trackSelector) {
        this.activity = activity;
        this.trackSelector = trackSelector;
    }

    @Override
    public void onClick(View v) {
        // Any exception from building, casting or committing is caught and dropped, so a failed
        // click leaves the screen as it was.
        try {
            DialogFragment trackSelectionDialog;
            trackSelectionDialog = TrackSelectionDialogFragment.createInstance(trackSelector, new DialogDismissListener(this));
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            // Both flags are set before the add, so the dialog counts as shown by this code and
            // not yet dismissed.
            trackSelectionDialog.mDismissed = false;
            trackSelectionDialog.mShownByMe = true;
            // The cast assumes the support fragment manager is a FragmentManagerImpl; otherwise
            // the ClassCastException lands in the catch below.
            FragmentManagerImpl fm = (FragmentManagerImpl) fragmentManager;
            BackStackRecord transaction = new BackStackRecord(fm);
            // Container 0, no tag. commitInternal(false) does not allow state loss.
            transaction.doAddOp(0, trackSelectionDialog, null, BackStackRecord.OP_ADD);
            transaction.commitInternal(false);
        } catch (Exception e) {
        }
    }
}
