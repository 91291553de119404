/*
 * Adapts a compat SupportMenuItem to the framework MenuItem interface so framework-facing code can
 * drive it. Every method forwards to value, the wrapped item that MenuWrapper holds. Setters drop
 * whatever the compat item returns and hand back this wrapper. The one type conversion is
 * getSubMenu, which passes the compat sub menu through the base class's wrapSubMenu.
 */
package app.wrapper;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import androidx.core.internal.view.SupportMenuItem;

/**
 * A framework MenuItem over a compat menu item: every call goes to the wrapped item; setters
 * return this wrapper, and a sub menu comes back wrapped (and cached) too.
 */
public class MenuItemWrapper extends MenuWrapper<SupportMenuItem> implements MenuItem {

    /**
     * Both arguments go to MenuWrapper, which keeps the item as value. Every forwarding method
     * below dereferences value, so a null item fails on the first call rather than here.
     */
    public MenuItemWrapper(Context context, SupportMenuItem item) {
        super(context, item);
    }

    /**
     * Getters return the compat item's values unchanged. Ids, order and state therefore always
     * reflect the wrapped item, and this class holds no copy of its own to keep in step.
     */
    @Override public int getItemId() { return value.getItemId(); }
    @Override public int getGroupId() { return value.getGroupId(); }
    @Override public int getOrder() { return value.getOrder(); }
    /**
     * The compat setter's return value is discarded and this is returned instead. A chain such as
     * setTitle(t).setIcon(i) therefore keeps running through the wrapper, not the compat item.
     */
    @Override public MenuItem setTitle(CharSequence a0) { value.setTitle(a0); return this; }
    @Override public MenuItem setTitle(int a0) { value.setTitle(a0); return this; }
    @Override public CharSequence getTitle() { return value.getTitle(); }
    @Override public MenuItem setTitleCondensed(CharSequence a0) { value.setTitleCondensed(a0); return this; }
    @Override public CharSequence getTitleCondensed() { return value.getTitleCondensed(); }
    @Override public MenuItem setIcon(android.graphics.drawable.Drawable a0) { value.setIcon(a0); return this; }
    @Override public MenuItem setIcon(int a0) { value.setIcon(a0); return this; }
    @Override public android.graphics.drawable.Drawable getIcon() { return value.getIcon(); }
    @Override public MenuItem setIntent(Intent a0) { value.setIntent(a0); return this; }
    @Override public Intent getIntent() { return value.getIntent(); }
    @Override public MenuItem setShortcut(char a0, char a1) { value.setShortcut(a0, a1); return this; }
    @Override public MenuItem setNumericShortcut(char a0) { value.setNumericShortcut(a0); return this; }
    @Override public char getNumericShortcut() { return value.getNumericShortcut(); }
    @Override public MenuItem setAlphabeticShortcut(char a0) { value.setAlphabeticShortcut(a0); return this; }
    @Override public char getAlphabeticShortcut() { return value.getAlphabeticShortcut(); }
    @Override public MenuItem setCheckable(boolean a0) { value.setCheckable(a0); return this; }
    @Override public boolean isCheckable() { return value.isCheckable(); }
    @Override public MenuItem setChecked(boolean a0) { value.setChecked(a0); return this; }
    @Override public boolean isChecked() { return value.isChecked(); }
    @Override public MenuItem setVisible(boolean a0) { value.setVisible(a0); return this; }
    @Override public boolean isVisible() { return value.isVisible(); }
    @Override public MenuItem setEnabled(boolean a0) { value.setEnabled(a0); return this; }
    @Override public boolean isEnabled() { return value.isEnabled(); }
    @Override public boolean hasSubMenu() { return value.hasSubMenu(); }
    /**
     * This is the only method that converts a return value. The compat sub menu goes through
     * wrapSubMenu, so callers get a framework SubMenu rather than the compat type.
     */
    @Override public SubMenu getSubMenu() { return wrapSubMenu(value.getSubMenu()); }
    @Override public MenuItem setOnMenuItemClickListener(android.view.MenuItem.OnMenuItemClickListener a0) { value.setOnMenuItemClickListener(a0); return this; }
    @Override public android.view.ContextMenu.ContextMenuInfo getMenuInfo() { return value.getMenuInfo(); }
    /**
     * The framework interface declares this setter void, so there is nothing to chain.
     * setShowAsActionFlags below is the chaining form of the same call.
     */
    @Override public void setShowAsAction(int a0) { value.setShowAsAction(a0); }
    @Override public MenuItem setShowAsActionFlags(int a0) { value.setShowAsActionFlags(a0); return this; }
    @Override public MenuItem setActionView(View a0) { value.setActionView(a0); return this; }
    @Override public MenuItem setActionView(int a0) { value.setActionView(a0); return this; }
    @Override public View getActionView() { return value.getActionView(); }
    @Override public MenuItem setActionProvider(ActionProvider a0) { value.setActionProvider(a0); return this; }
    @Override public ActionProvider getActionProvider() { return value.getActionProvider(); }
    /**
     * Expand and collapse pass the compat item's boolean result back unchanged.
     */
    @Override public boolean expandActionView() { return value.expandActionView(); }
    @Override public boolean collapseActionView() { return value.collapseActionView(); }
    @Override public boolean isActionViewExpanded() { return value.isActionViewExpanded(); }
    @Override public MenuItem setOnActionExpandListener(android.view.MenuItem.OnActionExpandListener a0) { value.setOnActionExpandListener(a0); return this; }
}
