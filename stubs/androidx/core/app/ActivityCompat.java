// Stand-in for AndroidX ActivityCompat (androidx.core): hands on to the platform permission request.
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // No API-level check, unlike AndroidX's ActivityCompat.
        activity.requestPermissions(permissions, requestCode);
    }
}
