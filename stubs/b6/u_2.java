// OkHttp's MediaType under its obfuscated name: b is the charset parameter, or null.
package b6;

import java.nio.charset.Charset;

import okhttp3.MediaType;

public class u_2 {
    public final MediaType m;
    public final String b;

    public u_2(MediaType m) {
        this.m = m;
        Charset charset = m.charset();
        b = charset == null ? null : charset.name();
    }

    /** get(String). */
    public static u_2 a(String type) { return new u_2(MediaType.get(type)); }
}
