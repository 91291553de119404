// Stand-in for ContextCompat (androidx.core, R8 name v.a_2): hands on to the platform permission check.
package v;

import android.content.Context;
import android.os.Process;

public class a_2 {
    /** checkSelfPermission: 0 granted, -1 denied. */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
