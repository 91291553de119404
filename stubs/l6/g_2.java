// okio's BufferedSource under its obfuscated name; read errors come out as UncheckedIOException.
package l6;

import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;

import okio.BufferedSource;

public class g_2 implements Closeable {
    public final BufferedSource s;

    public g_2(BufferedSource s) { this.s = s; }

    /** readString(Charset). */
    public String C(Charset charset) {
        try {
            return s.readString(charset);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void close() throws IOException { s.close(); }
}
