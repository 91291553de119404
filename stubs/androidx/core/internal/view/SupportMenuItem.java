// Stand-in for AndroidX's SupportMenuItem (androidx.core.internal.view.SupportMenuItem): the
// support library's menu item interface.
package androidx.core.internal.view;

import android.view.MenuItem;

public interface SupportMenuItem extends MenuItem {
}
