// Stand-in for the image loader's animated-image decoder: hands out frames one by one.
package gif;

import android.graphics.Bitmap;

public interface StreamSource {
    Bitmap nextFrame();
}
