// Adapter for Glide 3's DrawableTypeRequest under readable names: placeholder, then into(ImageView).
package image;

import android.widget.ImageView;

public class ImageRequest {
    private final x0.d_2 request;
    public int placeholderResId;

    ImageRequest(x0.d_2 request) {
        this.request = request;
    }

    public void into(ImageView view) {
        request.m = placeholderResId;
        request.k(view);
    }
}
