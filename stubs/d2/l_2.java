// Stand-in for ExoPlayer's ExoPlaybackException (R8 name d2.l_2).
package d2;

public class l_2 extends Exception {
    public l_2(String message) {
        super(message);
    }
}
