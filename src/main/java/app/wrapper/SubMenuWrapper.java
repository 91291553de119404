/*
 * Adapts a compat SupportSubMenu to the framework SubMenu interface. Calls forward to value, the
 * compat menu held by MenuWrapper. Any item or sub menu the compat menu returns goes through
 * wrapMenuItem or wrapSubMenu, so callers only see framework types. Counts, booleans and void
 * actions pass straight through.
 */
package app.wrapper;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import androidx.core.internal.view.SupportSubMenu;

/**
 * A framework SubMenu over a compat sub menu: every call goes to the wrapped menu; items and sub
 * menus it hands out come back wrapped (and cached), header setters return this wrapper.
 */
public class SubMenuWrapper extends MenuWrapper<SupportSubMenu> implements SubMenu {

    /**
     * Both arguments go to MenuWrapper, which stores the sub menu as value for every call below.
     */
    public SubMenuWrapper(Context context, SupportSubMenu subMenu) {
        super(context, subMenu);
    }

    @Override public SubMenu setHeaderTitle(int a0) { value.setHeaderTitle(a0); return this; }
    @Override public SubMenu setHeaderTitle(CharSequence a0) { value.setHeaderTitle(a0); return this; }
    @Override public SubMenu setHeaderIcon(int a0) { value.setHeaderIcon(a0); return this; }
    @Override public SubMenu setHeaderIcon(android.graphics.drawable.Drawable a0) { value.setHeaderIcon(a0); return this; }
    @Override public SubMenu setHeaderView(View a0) { value.setHeaderView(a0); return this; }
    @Override public void clearHeader() { value.clearHeader(); }
    @Override public SubMenu setIcon(int a0) { value.setIcon(a0); return this; }
    @Override public SubMenu setIcon(android.graphics.drawable.Drawable a0) { value.setIcon(a0); return this; }
    /**
     * The no-argument getItem returns the item this sub menu hangs from. It is wrapped the same
     * way as items from add and findItem.
     */
    @Override public MenuItem getItem() { return wrapMenuItem(value.getItem()); }
    /**
     * Each add overload creates the item in the compat menu first, then wraps the compat item it
     * returns. The four-int form takes group id, item id, order and a title resource.
     */
    @Override public MenuItem add(CharSequence a0) { return wrapMenuItem(value.add(a0)); }
    @Override public MenuItem add(int a0) { return wrapMenuItem(value.add(a0)); }
    @Override public MenuItem add(int a0, int a1, int a2, CharSequence a3) { return wrapMenuItem(value.add(a0, a1, a2, a3)); }
    @Override public MenuItem add(int a0, int a1, int a2, int a3) { return wrapMenuItem(value.add(a0, a1, a2, a3)); }
    /**
     * addSubMenu likewise builds the entry in the compat menu and wraps the result as a framework
     * SubMenu.
     */
    @Override public SubMenu addSubMenu(CharSequence a0) { return wrapSubMenu(value.addSubMenu(a0)); }
    @Override public SubMenu addSubMenu(int a0) { return wrapSubMenu(value.addSubMenu(a0)); }
    @Override public SubMenu addSubMenu(int a0, int a1, int a2, CharSequence a3) { return wrapSubMenu(value.addSubMenu(a0, a1, a2, a3)); }
    @Override public SubMenu addSubMenu(int a0, int a1, int a2, int a3) { return wrapSubMenu(value.addSubMenu(a0, a1, a2, a3)); }
    /**
     * The a7 output array is passed straight to the compat menu. It receives whatever items that
     * menu writes, without going through wrapMenuItem.
     */
    @Override public int addIntentOptions(int a0, int a1, int a2, ComponentName a3, Intent[] a4, Intent a5, int a6, MenuItem[] a7) { return value.addIntentOptions(a0, a1, a2, a3, a4, a5, a6, a7); }
    /**
     * Removal, clearing and group changes act on the compat menu directly, since this wrapper
     * keeps no item state of its own to update.
     */
    @Override public void removeItem(int a0) { value.removeItem(a0); }
    @Override public void removeGroup(int a0) { value.removeGroup(a0); }
    @Override public void clear() { value.clear(); }
    @Override public void setGroupCheckable(int a0, boolean a1, boolean a2) { value.setGroupCheckable(a0, a1, a2); }
    @Override public void setGroupVisible(int a0, boolean a1) { value.setGroupVisible(a0, a1); }
    @Override public void setGroupEnabled(int a0, boolean a1) { value.setGroupEnabled(a0, a1); }
    @Override public boolean hasVisibleItems() { return value.hasVisibleItems(); }
    /**
     * findItem and getItem(int) wrap the compat result, so ids and indexes mean exactly what they
     * mean in the compat menu.
     */
    @Override public MenuItem findItem(int a0) { return wrapMenuItem(value.findItem(a0)); }
    @Override public int size() { return value.size(); }
    @Override public MenuItem getItem(int a0) { return wrapMenuItem(value.getItem(a0)); }
    @Override public void close() { value.close(); }
    @Override public boolean performShortcut(int a0, KeyEvent a1, int a2) { return value.performShortcut(a0, a1, a2); }
    @Override public boolean isShortcutKey(int a0, KeyEvent a1) { return value.isShortcutKey(a0, a1); }
    @Override public boolean performIdentifierAction(int a0, int a1) { return value.performIdentifierAction(a0, a1); }
    @Override public void setQwertyMode(boolean a0) { value.setQwertyMode(a0); }
}
