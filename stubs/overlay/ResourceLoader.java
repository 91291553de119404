// Stand-in for the transition library's overlay role (removes a view from an overlay).
package overlay;

import android.view.View;

public interface ResourceLoader {
    void removeView(View view);
}
