// okhttp3.internal.Util under its obfuscated name: hands on to okhttp 3.14.9.
package c6;

import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

public class c_2 {
    /** UTF-8. */
    public static final Charset i = java.nio.charset.StandardCharsets.UTF_8;

    /** checkDuration: the duration in ms as an int. */
    public static int d(String name, long duration, TimeUnit unit) {
        return Util.checkDuration(name, duration, unit);
    }

    /** bomAwareCharset: the charset a byte order mark names, else the given one. */
    public static Charset b(l6.g_2 source, Charset charset) {
        try {
            return Util.bomAwareCharset(source.s, charset);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** closeQuietly. */
    public static void f(Closeable closeable) { Util.closeQuietly(closeable); }
}
