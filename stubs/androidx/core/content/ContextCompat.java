// Stand-in for AndroidX ContextCompat (androidx.core): hands on to the platform permission check.
package androidx.core.content;

import android.content.Context;
import android.os.Process;

public class ContextCompat {
    /** 0 granted, -1 denied. */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
