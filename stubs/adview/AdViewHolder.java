// Stand-in for the ads SDK's ad view holder: its video controller, if any.
package adview;

import com.google.android.gms.internal.ads.b1_2;

public class AdViewHolder {
    public b1_2 controller;
}
