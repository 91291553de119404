// Stand-in for ExoPlayer's Player and its EventListener; the listener's default methods do nothing.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public interface Player {
    /**
     * No STATE_ENDED (4) here, unlike ExoPlayer.
     */
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;

    /**
     * ExoPlayer gives every EventListener method an empty default; here only three have one.
     */
    interface EventListener {
        void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections);

        void onLoadingChanged(boolean isLoading);

        /** States 1 idle, 2 buffering, 3 ready, 4 ended. */
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        default void onRepeatModeChanged(int repeatMode) {
        }

        void onShuffleModeEnabledChanged(boolean shuffleModeEnabled);

        void onPlayerError(ExoPlaybackException error);

        void onPlaybackParametersChanged(PlaybackParameters playbackParameters);

        void onSeekProcessed();

        void onPositionDiscontinuity(int reason);

        default void onTimelineChanged(Timeline timeline, int reason) {
        }

        void onPlaybackSuppressionReasonChanged(int reason);

        default void onIsPlayingChanged(boolean isPlaying) {
        }
    }
}
