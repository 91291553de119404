/*
 * Handles the Cancel and OK buttons of the track selection dialog. Option 0 only dismisses; any
 * other value applies the dialog's choices through its positive listener and then dismisses.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;

public final class TrackSelectionButtonListener implements View.OnClickListener {

    /**
     * Fixed at construction; onCreateView passes 0 for Cancel and 1 for OK.
     */
    public final int option;
    public final TrackSelectionDialogFragment dialog;

    @Override
    public final void onClick(View v) {

        switch (option) {

            case 0:
                // Cancelled
                this.dialog.dismissInternal(false, false);
                return;

            default:
                // OK
                TrackSelectionDialogFragment trackSelectionDialogFragment = this.dialog;
                // The confirm listener runs first with DialogInterface.BUTTON_POSITIVE, and only
                // then is dismissInternal called.
                trackSelectionDialogFragment.positiveListener.onClick(trackSelectionDialogFragment.mDialog, DialogInterface.BUTTON_POSITIVE);
                // Runs only after the confirm listener returns; an exception thrown there skips
                // this call.
                trackSelectionDialogFragment.dismissInternal(false, false);
                return;
        }

    }

    public TrackSelectionButtonListener(TrackSelectionDialogFragment trackSelectionDialogFragment, int option) {
        this.option = option;
        this.dialog = trackSelectionDialogFragment;
    }
}
