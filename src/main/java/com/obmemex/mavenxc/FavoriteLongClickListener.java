/*
 * Removes a favourite when its row is long-pressed. It then rebuilds the list's adapter, saves the
 * shorter list under key "fc" through the activity's favourite preferences, and shows a toast.
 */
package com.obmemex.mavenxc;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import app.ui.PreferenceListWriter;
import app.ui.ToastHelper;

import com.google.gson.Gson;

public class FavoriteLongClickListener implements AdapterView.OnItemLongClickListener {
    public final EpgActivity epgActivity ;
    public FavoriteLongClickListener(EpgActivity activity) {
        this.epgActivity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes straight into favourites, so that list must keep the same order as the
        // adapter rows; a new adapter is built from it rather than the old one being notified.
        epgActivity.favourites.remove(position);
        epgActivity.favouriteList.setAdapter(epgActivity.new FavouriteListAdapter(epgActivity.favourites));
        SharedPreferences.Editor editor = epgActivity.favouritePrefs.edit();
        PreferenceListWriter.saveList(new Gson(), epgActivity.favourites, editor, "fc");
        ToastHelper.showToast(epgActivity.getApplicationContext(), epgActivity.getString(R.string.fav_del));
        // Returning true consumes the long press, so no ordinary item click follows it.
        return true;
    }
}
