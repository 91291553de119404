// Stand-in for the image loader's resource decoder interface.
package decode;

import java.io.IOException;

import resource.Resource;

public interface DataDecoder {
    Resource decode(Object source, int width, int height) throws IOException;

    String getCacheKey();
}
