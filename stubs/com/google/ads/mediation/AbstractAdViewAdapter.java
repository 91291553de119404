// Stand-in for the ads SDK's mediation adapter: holds the listener its events go to.
package com.google.ads.mediation;

public class AbstractAdViewAdapter {
    private Object listener;

    public static Object zza(AbstractAdViewAdapter adapter) {
        return adapter.listener;
    }

    public static void zza(AbstractAdViewAdapter adapter, Object listener) {
        adapter.listener = listener;
    }
}
