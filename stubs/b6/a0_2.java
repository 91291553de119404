// OkHttp's RequestBody under its obfuscated name, holding an okhttp3 RequestBody.
package b6;

import okhttp3.RequestBody;

public class a0_2 {
    public final RequestBody r;

    public a0_2(RequestBody r) { this.r = r; }

    /** create(MediaType, String). */
    public static a0_2 c(u_2 contentType, String content) {
        return new a0_2(RequestBody.create(contentType == null ? null : contentType.m, content));
    }
}
