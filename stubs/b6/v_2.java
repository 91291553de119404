// OkHttpClient under its obfuscated name: holds an okhttp3 3.14.9 client built from the builder's
// timeouts.
package b6;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class v_2 {
    /** The event-listener factory (a b6.o_2). */
    public final Object h = new o_2();
    public final OkHttpClient ok;

    public v_2(b_2 builder) {
        ok = new OkHttpClient.Builder().connectTimeout(builder.u, TimeUnit.MILLISECONDS)
                .readTimeout(builder.v, TimeUnit.MILLISECONDS).writeTimeout(builder.w, TimeUnit.MILLISECONDS)
                .eventListener(((o_2) h).a).build();
    }

    /** OkHttpClient.Builder: connect, read and write timeouts in ms. */
    public static class b_2 {
        public int u = 10000;
        public int v = 10000;
        public int w = 10000;
    }
}
