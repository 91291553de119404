// Stand-in for the Play services remote-context helper: the services package's context, if installed.
package remote;

import android.content.Context;
import android.content.pm.PackageManager;

public final class RemoteContextProvider {
    public static Context getRemoteContext(Context context) throws PackageManager.NameNotFoundException {
        return context.createPackageContext("com.google.android.gms", Context.CONTEXT_IGNORE_SECURITY);
    }
}
