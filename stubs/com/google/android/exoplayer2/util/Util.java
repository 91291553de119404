// Stand-in for ExoPlayer's Util.
package com.google.android.exoplayer2.util;

import java.util.Objects;

public class Util {
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
