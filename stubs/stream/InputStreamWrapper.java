// Stand-in for the image loader's stream/file-descriptor pair handed to a decoder.
package stream;

import java.io.InputStream;

public class InputStreamWrapper {
    public final InputStream stream;
    public final Object fileDescriptor;

    public InputStreamWrapper(InputStream stream, Object fileDescriptor) {
        this.stream = stream;
        this.fileDescriptor = fileDescriptor;
    }
}
