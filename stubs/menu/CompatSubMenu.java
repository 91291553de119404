// Stand-in for the support library's sub menu interface.
package menu;

import android.view.SubMenu;

public interface CompatSubMenu extends SubMenu {
}
