/*
 * Reloads the full channel list stored as JSON under "ch" in searchPrefs, makes it the activity's
 * channels, and swaps the visible list from favourites to all channels. This is the reverse of the
 * toggle in FavouriteChannelsClickListener. The channel and category lists both get new adapters
 * on every click.
 */
package com.obmemex.mavenxc;

import android.view.View;
import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Restores the full channel list from the "ch" preference and shows it in place of the favourites list.
 */
public class AllChannelsClickListener implements View.OnClickListener {
    public final EpgActivity epgActivity;

    public AllChannelsClickListener(EpgActivity epgActivity) {
        this.epgActivity = epgActivity;
    }

    @Override
    public void onClick(View view) {
        // Get channels from search prefs
        String channelsJson = epgActivity.searchPrefs.getString("ch", "");
        // With no "ch" entry, the default empty string makes Gson return null, and channels then
        // holds that null.
        ArrayList<HashMap<String, Object>> parsedList = new Gson().fromJson(
                channelsJson, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
        epgActivity.channels = parsedList;

        // Update UI
        epgActivity.channelCountText.setText(epgActivity.getString(R.string.all_channels));
        epgActivity.favouriteList.setVisibility(View.GONE);
        epgActivity.channelList.setVisibility(View.VISIBLE);
        epgActivity.channelList.setAdapter(epgActivity.new ChannelListAdapter(epgActivity.channels));
        ((BaseAdapter)epgActivity.channelList.getAdapter()).notifyDataSetChanged();
        // categories is not reloaded here; its adapter is rebuilt from the list the activity
        // already holds.
        epgActivity.categoryList.setAdapter(epgActivity.new CategoryListAdapter(epgActivity.categories));
    }
}
