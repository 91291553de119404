// Adapter for Glide 3 under readable names (Glide.with(..).load(..)): hands on to the x0 adapters.
package image;

import android.content.Context;
import android.net.Uri;

public class ImageLoader {
    private final x0.k_2 manager;

    private ImageLoader(x0.k_2 manager) {
        this.manager = manager;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(x0.g_2.g(context));
    }

    public ImageRequest load(Uri uri) {
        return new ImageRequest(manager.a(uri));
    }
}
