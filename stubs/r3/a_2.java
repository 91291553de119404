// Stand-in for ExoPlayer's Assertions (R8 name r3.a_2).
package r3;

public class a_2 {
    /** checkState. */
    public static void d(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
