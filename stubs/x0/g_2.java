// Adapter for Glide 3 (com.bumptech.glide.Glide, R8 name x0.g_2) onto glide-3.7.0.jar: hands out
// the request manager of the application. (Glide.with(...) itself can't be called here: its
// overloads name android.support.v4 classes that are not on the class path, so the manager is
// built directly, always started, as Glide's application-level manager is.)
package x0;

import android.app.Activity;
import android.content.Context;

public class g_2 {
    private static k_2 manager;

    /** with(Context). */
    public static synchronized k_2 g(Context context) {
        Context application = context.getApplicationContext();
        if (manager == null || manager.context != application) {
            manager = new k_2(application);
        }
        return manager;
    }

    /** with(Activity). */
    public static k_2 h(Activity activity) {
        return g(activity);
    }
}
