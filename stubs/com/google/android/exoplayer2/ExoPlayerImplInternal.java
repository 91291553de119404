// Stand-in for ExoPlayer's ExoPlayerImplInternal: the player part a track selector tells that its
// selection is stale; handler.sendEmptyMessage(MSG_TRACK_SELECTION_INVALIDATED) makes the player
// apply the selector's current parameters on the main looper.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.trackselection.TrackSelector;

public class ExoPlayerImplInternal implements TrackSelector.InvalidationListener {
    public static final int MSG_TRACK_SELECTION_INVALIDATED = 11;

    public final HandlerWrapper handler;

    public ExoPlayerImplInternal(SimpleExoPlayer player) {
        this.handler = new HandlerWrapper(player);
    }

    /** The internal message handler (ExoPlayer's HandlerWrapper). */
    public static class HandlerWrapper {
        /**
         * Posts to the main looper, whereas ExoPlayer's internal handler runs on its own playback
         * thread.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final SimpleExoPlayer player;

        HandlerWrapper(SimpleExoPlayer player) {
            this.player = player;
        }

        public boolean sendEmptyMessage(final int what) {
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
