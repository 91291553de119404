/*
 * Filters channels as the search text changes. Each change reloads every channel from the JSON in
 * channelPrefs, removes those whose decoded name does not contain the text (ignoring case), and
 * binds the rest to channelList. Starting from the stored copy each time lets deleting characters
 * widen the result again.
 */
package com.obmemex.mavenxc;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui.MapStringReader;
import strings.StringLookup;

public class LiveSearchTextWatcher implements TextWatcher {

	public final LiveActivity activity;

	@Override
	public void onTextChanged(final CharSequence s, int start, int before, int count) {

		String text= s.toString();
		activity.channels = new Gson().fromJson(activity.channelPrefs.getString(StringLookup.lookup(-606949939410L), StringLookup.lookup(-619834841298L)),
												   new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType()
										                    );
		// count is fixed before any removal, so the loop makes one pass per originally loaded
		// channel.
		activity.count = activity.channels.size();
		// count is the loop count and position the index, walking from the end so a removal
		// never shifts unchecked channels.
		activity.position = activity.count - 1;
		// Walks the list backwards, dropping channels that do not match the text
		for (int i = 0; i< (int)(activity.count); i++) {
			activity.channelName = MapStringReader.getDecodedString(-624129808594L, activity.channels.get((int) activity.position));
			// A name shorter than the text can never contain it, and an empty text keeps every
			// name; for example "ne" keeps "News" but drops "TV".
			if (text.length() > activity.channelName.length() || !activity.channelName.toLowerCase().contains(text.toLowerCase())) {
				activity.channels.remove((int)(activity.position));
			}
			LiveActivity.decrementPosition(activity);
		}
		// A new adapter is built over the filtered list rather than editing the old one.
		activity.channelList.setAdapter(activity.new ChannelAdapter(activity.channels));
		((BaseAdapter)activity.channelList.getAdapter()).notifyDataSetChanged();
	}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void afterTextChanged(Editable s) {	}

	public LiveSearchTextWatcher(LiveActivity activity) {
		this.activity = activity;
	}
}
