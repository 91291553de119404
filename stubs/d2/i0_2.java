// Stand-in for ExoPlayer's Player (R8 name d2.i0_2) and its EventListener (a_2).
package d2;

public interface i0_2 {

    interface a_2 {
        /** onTracksChanged. */
        void B(z2.y_2 trackGroups, n3.h_2 trackSelections);

        /** onLoadingChanged. */
        void D(boolean isLoading);

        /** onPlayerStateChanged; states 1 idle, 2 buffering, 3 ready, 4 ended. */
        void f(boolean playWhenReady, int playbackState);

        /** onRepeatModeChanged. */
        void e(int repeatMode);

        /** onShuffleModeEnabledChanged. */
        void h(boolean shuffleModeEnabled);

        /** onPlayerError. */
        void G(l_2 error);

        /** onPlaybackParametersChanged. */
        void s(f0_2 playbackParameters);

        /** onSeekProcessed. */
        void c();

        /** onPositionDiscontinuity. */
        void i(int reason);

        /** onTimelineChanged. */
        void o(p0_2 timeline, int reason);

        /** onPlaybackSuppressionReasonChanged. */
        void m(int reason);

        /** onIsPlayingChanged. */
        void L(boolean isPlaying);
    }
}
