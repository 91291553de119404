// OkHttp's Request and Request.Builder under their obfuscated names, building an okhttp3 Request.
package b6;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class y_2 {
    public final Request r;

    public y_2(Request r) { this.r = r; }

    public static class a_2 {
        /** The headers builder. */
        public r_2.a_2 c = new r_2.a_2();
        public HttpUrl url;
        public String method = "GET";
        public a0_2 body;

        /** build(). */
        public y_2 a() {
            if (url == null) throw new IllegalStateException("url == null");
            return new y_2(new Request.Builder().url(url).headers(Headers.of(c.a.toArray(new String[0])))
                    .method(method, body == null ? null : body.r).build());
        }

        /** method(String, RequestBody). */
        public a_2 c(String method, a0_2 body) {
            this.method = method;
            this.body = body;
            return this;
        }

        /** url(HttpUrl). */
        public a_2 d(s_2 url) {
            this.url = url.u;
            return this;
        }

        /** url(String): an unparseable url throws as okhttp does. */
        public a_2 e(String url) {
            this.url = panel.ServerSetting.get(url);
            return this;
        }
    }
}
