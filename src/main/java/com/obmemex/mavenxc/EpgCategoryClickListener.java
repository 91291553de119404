/*
 * Filters the full channel list down to the category tapped in the category list, and shows it in
 * place of the favourites list. The tapped category row supplies the header text and the category
 * id. Every channel whose category_id differs is removed before a new ChannelListAdapter is set on
 * channelList.
 */
package com.obmemex.mavenxc;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public class EpgCategoryClickListener implements AdapterView.OnItemClickListener {

    public final EpgActivity epgactivity;

    public EpgCategoryClickListener(EpgActivity epgactivity) {
        this.epgactivity = epgactivity;

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        epgactivity.channelCountText.setText(epgactivity.categories.get(position).get("category_name").toString());
        epgactivity.favouriteList.setVisibility(View.GONE);
        epgactivity.channelList.setVisibility(View.VISIBLE);
        // Channels are reloaded from searchPrefs on every tap, so filtering for one category never
        // narrows the list used for the next one.
        epgactivity.channels = new Gson().fromJson(epgactivity.searchPrefs.getString("ch", ""), new TypeToken<ArrayList<HashMap<String, Object>>>() {
        }.getType());
        epgactivity.lastIndex = epgactivity.channels.size();
        // For 5 channels, lastIndex is 5 and index starts at 4, the last valid position.
        epgactivity.index = epgactivity.lastIndex - 1;
        // Walk from the last entry backwards so removals do not shift unvisited entries
        for (int i = 0; i < ((int) (epgactivity.lastIndex)); i++) {
            epgactivity.channelCategoryId = epgactivity.channels.get((int) epgactivity.index).get("category_id").toString();
            if (!epgactivity.channelCategoryId.equals(epgactivity.categories.get(position).get("category_id").toString())) {
                epgactivity.channels.remove((int) epgactivity.index);
            }
            EpgActivity.decrementIndex(epgactivity);
        }
        epgactivity.channelList.setAdapter(epgactivity.new ChannelListAdapter(epgactivity.channels));
        ((BaseAdapter) epgactivity.channelList.getAdapter()).notifyDataSetChanged();
    }
}
