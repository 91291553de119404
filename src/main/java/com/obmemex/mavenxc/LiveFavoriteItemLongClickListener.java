/*
 * Deletes a favorite on long press. The entry leaves activity.favorites, the list is rebound, the
 * shortened list is saved to favoritePrefs under a fixed key, and a toast confirms the removal.
 */
package com.obmemex.mavenxc;

import android.view.View;
import android.widget.AdapterView;

import app.ui.PreferenceListWriter;
import app.ui.ToastHelper;
import com.google.gson.Gson;
import strings.StringLookup;

public class LiveFavoriteItemLongClickListener  implements
        AdapterView.OnItemLongClickListener {
    public final LiveActivity activity;

    public LiveFavoriteItemLongClickListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view,
                                   final int position, long id) {
        // The removal comes before the adapter rebuild and the save so that both see the shortened
        // list. An out-of-range position throws here before anything else changes.
        activity.favorites.remove(position);
        // The new adapter wraps the same list object, so rows after the removed one move up and
        // the tap listener's position-based lookups stay aligned.
        activity.favoritesList.setAdapter(
                activity.new ChannelAdapter(
                        activity.favorites));
        // The whole list is serialized again, not just the change.
        PreferenceListWriter.saveList(new Gson(),
                activity.favorites,
                activity.favoritePrefs.edit(),
                StringLookup.get(-3093736003794L));
        ToastHelper.showToast(activity.getApplicationContext(),
                activity.getString(R.string.fav_del));
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
