// Stand-in for ExoPlayer's TrackGroupArray: length = number of track groups.
package com.google.android.exoplayer2.source;

public class TrackGroupArray {
    public final int length;

    public TrackGroupArray(int length) {
        this.length = length;
    }
}
