// Stand-in for ExoPlayer's Assertions.
package com.google.android.exoplayer2.util;

public class Assertions {
    public static void checkState(boolean expression) {
        // Always checked; ExoPlayer's skips the check when its assertions are disabled.
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
