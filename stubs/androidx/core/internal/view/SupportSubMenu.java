// Stand-in for AndroidX's SupportSubMenu (androidx.core.internal.view.SupportSubMenu): the support
// library's sub menu interface.
package androidx.core.internal.view;

import android.view.SubMenu;

public interface SupportSubMenu extends SubMenu {
}
