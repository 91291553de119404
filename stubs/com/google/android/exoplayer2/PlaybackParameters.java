// Stand-in for ExoPlayer's PlaybackParameters.
package com.google.android.exoplayer2;

public class PlaybackParameters {
    /**
     * ExoPlayer's also carries pitch.
     */
    public final float speed;

    public PlaybackParameters(float speed) {
        this.speed = speed;
    }
}
