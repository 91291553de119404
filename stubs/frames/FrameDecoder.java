// Stand-in for the image loader's bitmap resource factory: a resource for a frame, null for none.
package frames;

import android.graphics.Bitmap;

import bitmaps.BitmapStore;
import resource.Resource;

public final class FrameDecoder {
    public static Resource<Bitmap> obtain(final Bitmap frame, BitmapStore store) {
        return frame == null ? null : () -> frame;
    }
}
