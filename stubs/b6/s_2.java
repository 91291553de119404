// OkHttp's HttpUrl and HttpUrl.Builder under their obfuscated names, holding an okhttp3 HttpUrl.
package b6;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

public class s_2 {
    public final HttpUrl u;

    public s_2(HttpUrl u) { this.u = u; }

    /** newBuilder(). */
    public a_2 k() {
        a_2 builder = new a_2();
        builder.set(u);
        return builder;
    }

    /** canonicalize with UTF-8. */
    public static String b(String input, String encodeSet, boolean alreadyEncoded, boolean strict,
                           boolean plusIsSpace, boolean asciiOnly) {
        return c(input, encodeSet, alreadyEncoded, strict, plusIsSpace, asciiOnly, null);
    }

    /**
     * canonicalize: percent-encodes control characters, characters of encodeSet, '%' unless
     * alreadyEncoded (when strict, a '%' not followed by two hex digits is still encoded), '+'
     * when plusIsSpace, and non-ASCII when asciiOnly (bytes in charset, UTF-8 when null).
     */
    public static String c(String input, String encodeSet, boolean alreadyEncoded, boolean strict,
                           boolean plusIsSpace, boolean asciiOnly, Charset charset) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < input.length(); ) {
            int cp = input.codePointAt(i);
            int len = Character.charCount(cp);
            boolean keepPercent = cp == '%' && alreadyEncoded && (!strict || (i + 2 < input.length()
                    && Character.digit(input.charAt(i + 1), 16) != -1 && Character.digit(input.charAt(i + 2), 16) != -1));
            if (cp < 0x20 || cp == 0x7f || (cp >= 0x80 && asciiOnly) || encodeSet.indexOf(cp) != -1
                    || (cp == '%' && !keepPercent) || (cp == '+' && plusIsSpace)) {
                for (byte x : input.substring(i, i + len).getBytes(charset == null ? StandardCharsets.UTF_8 : charset)) {
                    out.append('%').append(String.format("%02X", x & 0xff));
                }
            } else {
                out.appendCodePoint(cp);
            }
            i += len;
        }
        return out.toString();
    }

    public static class a_2 {
        public HttpUrl url;
        /** Encoded query names and values, alternately; null means no query. */
        public List<String> g;

        void set(HttpUrl parsed) {
            url = parsed;
            g = null;
            if (parsed.encodedQuery() == null) return;
            g = new ArrayList<>();
            for (String pair : parsed.encodedQuery().split("&", -1)) {
                int eq = pair.indexOf('=');
                g.add(eq == -1 ? pair : pair.substring(0, eq));
                g.add(eq == -1 ? null : pair.substring(eq + 1));
            }
        }

        /** parse: 1 when input is a valid url (see panel.ServerSetting for the stubs.server setting). */
        public int c(s_2 base, String input) {
            HttpUrl parsed = base == null ? panel.ServerSetting.parse(input) : base.u.resolve(input);
            if (parsed == null) return 2;
            set(parsed);
            return 1;
        }

        /** build(). */
        public s_2 a() {
            HttpUrl.Builder builder = url.newBuilder().encodedQuery(null);
            if (g != null) {
                if (g.isEmpty()) builder.encodedQuery("");
                for (int i = 0; i + 1 < g.size(); i += 2) builder.addEncodedQueryParameter(g.get(i), g.get(i + 1));
            }
            return new s_2(builder.build());
        }
    }
}
