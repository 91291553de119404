// Stand-in for ExoPlayer's SimpleExoPlayer: keeps the real player state (media source,
// playWhenReady, playback state, applied track parameters) and tells its listeners of each change,
// but decodes and draws nothing. Prepared media is "ready" on the next main-looper turn; it knows no
// tracks, so its renderers (video, audio, text) hold none.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public class SimpleExoPlayer implements Player {
    private static final int[] RENDERER_TYPES = {2, 1, 3};

    private final DefaultTrackSelector trackSelector;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    private BaseMediaSource mediaSource;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private DefaultTrackSelector.Parameters appliedParameters;
    private boolean released;

    public SimpleExoPlayer(Context context, DefaultTrackSelector trackSelector) {
        this.trackSelector = trackSelector;
        trackSelector.listener = new ExoPlayerImplInternal(this);
        appliedParameters = trackSelector.parametersReference.get();
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    /** Takes the media, buffers, and is ready on the next main-looper turn. */
    public void prepare(final BaseMediaSource source) {
        checkNotReleased();
        mediaSource = source;
        TrackGroupArray[] groups = new TrackGroupArray[RENDERER_TYPES.length];
        for (int index = 0; index < groups.length; index++) {
            groups[index] = new TrackGroupArray(0);
        }
        // Every renderer gets a group array of length 0, so track dialogs show no track rows,
        // whereas the library fills these from the parsed media.
        trackSelector.currentMappedTrackInfo = new MappingTrackSelector.MappedTrackInfo(RENDERER_TYPES.clone(), groups);
        applyTrackSelection();
        setState(playWhenReady, STATE_BUFFERING);
        // Becomes ready one main-looper turn later without loading anything, whereas the library
        // is ready only once enough media is buffered; a later prepare or stop skips this step
        // through the source and state check.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mediaSource == source && playbackState == STATE_BUFFERING) {
                    setState(playWhenReady, STATE_READY);
                }
            }
        });
    }

    /** Back to idle; reset also drops the media. */
    public void stop(boolean reset) {
        if (reset) {
            mediaSource = null;
            trackSelector.currentMappedTrackInfo = null;
        }
        setState(playWhenReady, STATE_IDLE);
    }

    public void play() {
        setPlayWhenReady(true);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        setState(playWhenReady, playbackState);
    }

    public void release() {
        stop(true);
        released = true;
        listeners.clear();
        trackSelector.listener = null;
    }

    /** Takes the track selector's current parameters (after the track dialog changed them). */
    public void applyTrackSelection() {
        if (released) {
            return;
        }
        appliedParameters = trackSelector.parametersReference.get();
        if (trackSelector.currentMappedTrackInfo != null) {
            for (Player.EventListener listener : listeners) {
                // Always reports empty groups and selections, whereas the library reports the
                // tracks actually chosen.
                listener.onTracksChanged(new TrackGroupArray(0), new TrackSelectionArray());
            }
        }
    }

    public BaseMediaSource getMediaSource() {
        return mediaSource;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public boolean isPlaying() {
        return playWhenReady && playbackState == STATE_READY;
    }

    public DefaultTrackSelector.Parameters getAppliedParameters() {
        return appliedParameters;
    }

    private void setState(boolean newPlayWhenReady, int newState) {
        if (newPlayWhenReady == playWhenReady && newState == playbackState) {
            return;
        }
        boolean wasPlaying = isPlaying();
        playWhenReady = newPlayWhenReady;
        playbackState = newState;
        for (Player.EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
        if (wasPlaying != isPlaying()) {
            for (Player.EventListener listener : listeners) {
                listener.onIsPlayingChanged(isPlaying());
            }
        }
    }

    private void checkNotReleased() {
        if (released) {
            throw new IllegalStateException("Player released");
        }
    }
}
