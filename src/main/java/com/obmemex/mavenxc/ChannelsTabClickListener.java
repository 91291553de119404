/*
 * Handles a tap on the all-channels tab by reloading the channel list stored as JSON in
 * channelPrefs into activity.channels, then rebinding channelList and categoryList to new
 * adapters. Because the list is replaced rather than edited, any narrowing left by a search is
 * undone here.
 */
package com.obmemex.mavenxc;

import android.view.View;
import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import strings.StringLookup;

/**
 * Shows all channels: reloads the list, swaps favoritesList for channelList, and shows the total in
 * channelsTitle.
 */
public class ChannelsTabClickListener implements View.OnClickListener {

	public final LiveActivity activity;

	@Override
	public void onClick(View v) {
				// Gson builds a new list from the stored text on each tap, so entries removed from
				// the previous list do not carry over.
				activity.channels = new Gson().fromJson(activity.channelPrefs.getString(StringLookup.lookup(-752978827474L), StringLookup.lookup(-765863729362L)),
										  new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType()
								                    );
		
			activity.favoritesList.setVisibility(View.GONE);
			activity.channelList.setVisibility(View.VISIBLE);
			activity.channelList.setAdapter(activity.new ChannelAdapter(activity.channels));
			((BaseAdapter)activity.channelList.getAdapter()).notifyDataSetChanged();
			// The count is read from the freshly loaded list, so it covers every stored channel.
			activity.channelsTitle.setText((activity.getString(R.string.all_channels)).concat(StringLookup.lookup(-770158696658L)).concat((String.valueOf(activity.channels.size())).concat(StringLookup.lookup(-783043598546L))));
		
			activity.categoryList.setAdapter(activity.new CategoryAdapter(activity.categories));
			// Focus moving right from the category list goes to the view with id listview4.
			activity.categoryList.setNextFocusRightId(R.id.listview4);
	}

	public ChannelsTabClickListener(LiveActivity activity) {
		this.activity = activity;
	}
}
