// Stand-in for ActivityCompat (androidx.core, R8 name u.a_2): hands on to the platform permission request.
package u;

import android.app.Activity;

public class a_2 {
    /** requestPermissions. */
    public static void b(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
