// Stand-in for the image loader's cache key: writes its identity into a digest.
package decode;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public interface CacheKey {
    void updateDigest(MessageDigest digest) throws UnsupportedEncodingException;
}
