// Stand-in for the ads SDK's logging helper (R8 name b.d_2): writes the error to the Android log.
package b;

import android.util.Log;

public class d_2 {
    public static void j(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
