/*
 * Keeps the live screen's buffering indicator in step with ExoPlayer's playback state. As a
 * Player.EventListener it gets each state change and looks up the indicator inside the
 * LiveActivity's playerView before showing or hiding it. Track, loading, error, seek and parameter
 * events change nothing on screen.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.LiveActivity;
import com.obmemex.mavenxc.R;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

/**
 * Only onPlayerStateChanged does work, toggling the exo_buffering view. The other overrides are
 * empty or pass straight to the listener's default methods.
 */
public class LiveBufferingPlayerListener implements Player.EventListener {


    /**
     * playerView is read from this activity on every state change, so it must be set before the
     * player starts reporting states.
     */
    public final LiveActivity activity;
    public LiveBufferingPlayerListener(LiveActivity activity) {
        this.activity = activity;
    }




    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

        // Buffering shows the buffering view and every other state hides it, so the view never
        // stays visible after buffering ends.
        if(playbackState == Player.STATE_BUFFERING) {
            // Needs playerView's layout to contain a view with id exo_buffering; the lookup is
            // repeated on every state change rather than kept.
            activity.playerView.findViewById(R.id.exo_buffering).setVisibility(View.VISIBLE);
        }
        else {
            activity.playerView.findViewById(R.id.exo_buffering).setVisibility(View.GONE);
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        // Forwards to the interface default, as onTimelineChanged and onIsPlayingChanged also do.
        Player.EventListener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    /**
     * Nothing is done on an error; the buffering view changes only through onPlayerStateChanged.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {
    }



    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void onSeekProcessed() {
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }


    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int reason) {
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.EventListener.super.onIsPlayingChanged(isPlaying);
    }
}
