// Stand-in for AndroidX DrawerLayout (androidx.drawerlayout, not served as a jar here): the
// first child is the content, every later child a drawer; a drawer is open while it is visible.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Any visible later child counts, unlike AndroidX, which checks only the start-side drawer.
     */
    public boolean isOpen() {
        for (int i = 1; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() == VISIBLE) return true;
        }
        return false;
    }

    public void close() {
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(GONE);
        }
    }
}
