// Stand-in for ExoPlayer's SequenceableLoader; Long.MIN_VALUE (C.TIME_END_OF_SOURCE) means "none".
package com.google.android.exoplayer2.source;

public interface SequenceableLoader {
    boolean continueLoading(long positionUs);

    long getNextLoadPositionUs();

    long getBufferedPositionUs();

    void reevaluateBuffer(long positionUs);

    boolean isLoading();
}
