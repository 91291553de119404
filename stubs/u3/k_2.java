// Stand-in for the ads SDK's MobileAds (R8 name u3.k_2): nothing to start, no ad network here.
package u3;

import android.content.Context;

public class k_2 {
    /** initialize. */
    public static void a(Context context, String appId) {
    }
}
