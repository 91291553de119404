// Stand-in for ExoPlayer's Util (R8 name r3.a0_2).
package r3;

import java.util.Objects;

public class a0_2 {
    /** areEqual. */
    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
