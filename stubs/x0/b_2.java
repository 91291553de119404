// Adapter for Glide 3's BitmapTypeRequest (R8 name x0.b_2): placeholder (m), error drawable (n) and
// disk cache strategy go to Glide; the bitmap is delivered to a w1.g_2 target. q and u are kept as
// set (their meaning can't be told from the callers).
package x0;

import android.graphics.Bitmap;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class b_2<T> {
    private final d_2 source;
    private v1.e_2 diskCacheStrategy;
    /** placeholder resource id. */
    public int m;
    /** error resource id. */
    public int n;
    public boolean q;
    public int u;

    b_2(d_2 source) {
        this.source = source;
        this.m = source.m;
    }

    /** diskCacheStrategy. */
    public b_2<T> a(v1.e_2 strategy) {
        this.diskCacheStrategy = strategy;
        return this;
    }

    /** into(Target). */
    public void c(final w1.g_2<Bitmap> target) {
        BitmapRequestBuilder<String, Bitmap> request = source.glideRequest().asBitmap();
        if (m != 0) {
            request.placeholder(m);
        }
        if (n != 0) {
            request.error(n);
        }
        if (diskCacheStrategy != null) {
            request.diskCacheStrategy(diskCacheStrategy.strategy);
        }
        request.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
                target.f(resource, null);
            }
        });
    }
}
