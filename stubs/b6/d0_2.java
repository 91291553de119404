// OkHttp's ResponseBody under its obfuscated name.
package b6;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public class d0_2 {
    public final ResponseBody body;

    public d0_2(ResponseBody body) { this.body = body; }

    /** contentType(), or null. */
    public u_2 i() {
        MediaType type = body.contentType();
        return type == null ? null : new u_2(type);
    }

    /** source(). */
    public l6.g_2 v() { return new l6.g_2(body.source()); }
}
