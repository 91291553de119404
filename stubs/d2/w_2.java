// Stand-in for ExoPlayer's ExoPlayerImplInternal (R8 name d2.w_2): the player part a track selector
// tells that its selection is stale; i.E(11) (track selection invalidated) makes the player apply
// the selector's current parameters on the main looper.
package d2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class w_2 implements n3.j_2.a_2 {
    public static final int MSG_TRACK_SELECTION_INVALIDATED = 11;

    public final b_2 i;

    public w_2(SimpleExoPlayer player) {
        this.i = new b_2(player);
    }

    /** The internal message handler. */
    public static class b_2 {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final SimpleExoPlayer player;

        b_2(SimpleExoPlayer player) {
            this.player = player;
        }

        /** sendEmptyMessage. */
        public boolean E(final int what) {
            return handler.post(new Runnable() {
                @Override
                public void run() {
                    if (what == MSG_TRACK_SELECTION_INVALIDATED) {
                        player.applyTrackSelection();
                    }
                }
            });
        }
    }
}
