// Stand-in for ExoPlayer's TrackSelector: listener = the player part told when the selection must be
// made again (InvalidationListener).
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
    public InvalidationListener listener;

    /**
     * Empty here, whereas the library's interface declares onTrackSelectionsInvalidated.
     */
    public interface InvalidationListener {
    }
}
