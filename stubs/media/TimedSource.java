// Stand-in for the video player's sequenceable loader; Long.MIN_VALUE means "none".
package media;

public interface TimedSource {
    boolean continueLoading(long positionUs);

    long getStartPositionUs();

    long getEndPositionUs();

    void seekToUs(long positionUs);

    boolean isLoading();
}
