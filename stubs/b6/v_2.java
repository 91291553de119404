// OkHttpClient under its obfuscated name: holds an okhttp3 3.14.9 client built from the builder's
// timeouts. The setting stubs.server (system property, e.g. http://127.0.0.1:8089) sends every
// request to that base instead, keeping path and query; unset, nothing changes.
package b6;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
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

    /**
     * The url a request goes to, or null when it is no valid http(s) url. With stubs.server set,
     * the base replaces scheme, host and port; a text that is no url is resolved against the base
     * as a relative reference (a leading hidden-string token "#FF..." leaves the base itself).
     */
    public static HttpUrl target(String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        String server = System.getProperty("stubs.server");
        if (server == null || server.isEmpty()) return parsed;
        HttpUrl base = HttpUrl.get(server);
        if (parsed == null) return base.resolve(url);
        return base.newBuilder().encodedPath(parsed.encodedPath()).encodedQuery(parsed.encodedQuery()).build();
    }

    /** OkHttpClient.Builder: connect, read and write timeouts in ms. */
    public static class b_2 {
        public int u = 10000;
        public int v = 10000;
        public int w = 10000;
    }
}
