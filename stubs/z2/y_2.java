// Stand-in for ExoPlayer's TrackGroupArray (R8 name z2.y_2): c = number of track groups.
package z2;

public class y_2 {
    public final int c;

    public y_2(int length) {
        this.c = length;
    }
}
