// Stand-in for AndroidX transition's ViewGroupOverlayImpl (androidx.transition.ViewGroupOverlayImpl):
// removes a view from a view group's overlay.
package androidx.transition;

import android.view.View;

public interface ViewGroupOverlayImpl {
    void remove(View view);
}
