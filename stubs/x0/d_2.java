// Adapter for Glide 3's DrawableTypeRequest (R8 name x0.d_2): holds the model (j), whether it is
// set (l) and the placeholder (m), and hands them to Glide when the target is given.
package x0;

import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;

public class d_2 {
    final k_2 manager;
    /** model. */
    public Object j;
    /** isModelSet. */
    public boolean l;
    /** placeholder resource id. */
    public int m;

    d_2(k_2 manager, Object model) {
        this.manager = manager;
        this.j = model;
        this.l = true;
    }

    /** into(ImageView). */
    public void k(ImageView view) {
        DrawableTypeRequest<String> request = glideRequest();
        if (m != 0) {
            request.placeholder(m);
        }
        request.into(view);
    }

    /** asBitmap. */
    public b_2 l() {
        return new b_2(this);
    }

    DrawableTypeRequest<String> glideRequest() {
        if (!l) {
            throw new IllegalArgumentException("You must first set a model (try #load())");
        }
        return manager.glide.load(j == null ? null : j.toString());
    }
}
