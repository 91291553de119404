// OkHttp's Headers.Builder under its obfuscated name: a holds names and values alternately.
package b6;

import java.util.ArrayList;
import java.util.List;

public class r_2 {
    public static class a_2 {
        public final List<String> a = new ArrayList<>(20);

        /** Checks a header name and value as okhttp3 does (it throws on an invalid one). */
        public a_2 b(String name, String value) {
            okhttp3.Headers.of(name, value);
            return this;
        }
    }
}
