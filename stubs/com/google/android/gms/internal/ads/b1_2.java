// Stand-in for the ads SDK's video controller; no video ad plays here, so nothing to notify.
package com.google.android.gms.internal.ads;

public class b1_2 {
    public void L() {
    }
}
