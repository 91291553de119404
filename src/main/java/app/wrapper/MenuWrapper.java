/*
 * Keeps two caches per instance: one maps compat menu items to a MenuItemWrapper, the other maps
 * compat sub menus to a SubMenuWrapper. Asking twice for the same compat object returns the
 * identical wrapper. Both caches stay null until the first compat lookup, and objects that are not
 * compat types are returned as given.
 */
package app.wrapper;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import java.util.Map;

import androidx.collection.ArrayMap;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.internal.view.SupportSubMenu;

public abstract class MenuWrapper<T> extends ValueWrapper<T> {
    public final Context context;
    /**
     * Keyed by the compat item itself, so a compat item wrapped twice yields the same wrapper
     * object rather than a new one.
     */
    public Map<SupportMenuItem, MenuItem> menuItemMap;
    public Map<SupportSubMenu, SubMenu> subMenuMap;

    // Returns the cached wrapper for a compat menu item, creating it on first use
    public final MenuItem wrapMenuItem(MenuItem item) {
        if (item instanceof SupportMenuItem) {
            SupportMenuItem smi = (SupportMenuItem) item;
            if (menuItemMap == null) menuItemMap = new ArrayMap();
            MenuItem wmi = menuItemMap.get(smi);
            if (wmi == null) {
                wmi = new MenuItemWrapper(context, smi);
                menuItemMap.put(smi, wmi);
            }
            return wmi;
        }
        // A plain MenuItem is neither wrapped nor cached.
        return item;
    }

    // Returns the cached wrapper for a compat sub menu, creating it on first use
    public final SubMenu wrapSubMenu(SubMenu item) {
        if (item instanceof SupportSubMenu) {
            SupportSubMenu ssm = (SupportSubMenu) item;
            if (subMenuMap == null) subMenuMap = new ArrayMap();
            SubMenu wsm = subMenuMap.get(ssm);
            if (wsm == null) {
                wsm = new SubMenuWrapper(context, ssm);
                subMenuMap.put(ssm, wsm);
            }
            return wsm;
        }
        return item;
    }


    public MenuWrapper(Context context, T wrapped) {
        // With T erased, this call binds to ValueWrapper(Object), so a null wrapped throws
        // IllegalArgumentException and type becomes 0.
        super(wrapped);
        this.context = context;
    }

}
