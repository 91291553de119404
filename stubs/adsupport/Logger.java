// Stand-in for the ads SDK's logger: writes to the Android log.
package adsupport;

import android.util.Log;

public final class Logger {
    private static final String TAG = "Ads";

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void logWarning(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void logError(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
