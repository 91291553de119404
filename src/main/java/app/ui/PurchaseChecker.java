/*
 * Reports whether a purchase flag is set by reading the boolean ISPurchase from the private
 * preferences file inAppPrefs. A null context or a missing key gives false.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

public class PurchaseChecker {
    public Context context;

    public PurchaseChecker(Context context) {
        this.context = context;
    }

    public boolean isPurchased() {
        boolean purchased;

        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences("inAppPrefs", Context.MODE_PRIVATE);
            purchased = prefs.getBoolean("ISPurchase", false);
        } else {
            purchased = false;
        }
        return purchased;
    }
}
