// Stand-in for Play services' GooglePlayServicesUtil
// (com.google.android.gms.common.GooglePlayServicesUtil): getRemoteContext, the services package's
// context, if installed.
package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.PackageManager;

public final class GooglePlayServicesUtil {
    public static Context getRemoteContext(Context context) throws PackageManager.NameNotFoundException {
        // Throws when absent; Play services' own returns null.
        return context.createPackageContext("com.google.android.gms", Context.CONTEXT_IGNORE_SECURITY);
    }
}
