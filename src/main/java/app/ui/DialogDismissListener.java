/*
 * Dismiss listener shared by two kinds of owner: a player activity's dialog owner or a live-tracks
 * click listener, picked by which constructor is used. On dismiss it casts the stored owner back
 * by kind, reads its activity field and requires it to be non-null, so a missing activity throws
 * NullPointerException.
 */
package app.ui;

import android.content.DialogInterface;

import com.obmemex.mavenxc.ExoPlayerActivity;
import com.obmemex.mavenxc.LiveActivity;

import java.util.Objects;

public final class DialogDismissListener implements DialogInterface.OnDismissListener
{
    // 0 when created for the player's dialog owner, 1 for a LiveTracksClickListener
    public final int kind;
    /**
     * Owner passed to the constructor; onDismiss casts it back according to kind.
     */
    public final Object target;

    public DialogDismissListener(ExoPlayerActivity.DialogOwner parent)
    {
        kind = 0;
        target = parent;
    }

    public DialogDismissListener(LiveTracksClickListener parent)
    {
        kind = 1;
        target = parent;
    }

    @Override
    public final void onDismiss(DialogInterface dialog)
    {
        // Any kind other than 0 falls to the LiveTracksClickListener case.
        switch (kind)
        {
            case 0:
            {
                ExoPlayerActivity player = ((ExoPlayerActivity.DialogOwner) target).activity;
                // The value is otherwise unused; this line only raises NullPointerException when
                // the activity field is null.
                Objects.requireNonNull(player);
                return;
            }
            default:
            {
                LiveActivity live = ((LiveTracksClickListener) target).activity;
                Objects.requireNonNull(live);
                return;
            }
        }
    }
}
