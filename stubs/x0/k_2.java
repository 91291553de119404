// Adapter for Glide 3's RequestManager (R8 name x0.k_2): starts load requests for a model.
package x0;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Collections;
import java.util.Set;

public class k_2 {
    final Context context;
    final RequestManager glide;

    k_2(Context application) {
        this.context = application;
        this.glide = new RequestManager(application, new Lifecycle() {
            @Override
            public void addListener(LifecycleListener listener) {
                listener.onStart();
            }
        }, new RequestManagerTreeNode() {
            @Override
            public Set<RequestManager> getDescendants() {
                return Collections.emptySet();
            }
        });
    }

    /** load(Uri). */
    public d_2 a(Uri uri) {
        return new d_2(this, uri);
    }

    /** load(String). */
    public d_2 b(String model) {
        return new d_2(this, model);
    }

    /** from(Class): a request whose model is set afterwards (fields j and l). */
    public d_2 c(Class<?> modelClass) {
        d_2 request = new d_2(this, null);
        request.l = false;
        return request;
    }
}
