/*
 * Filters the EPG channel list as the user types. On each text change it reparses the full list
 * that EpgChannelsCallback cached under "ch", walks it from the end, and removes channels whose
 * name does not contain the typed text, ignoring case. It then rebinds channelList. Only
 * onTextChanged does any work.
 */
package com.obmemex.mavenxc;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public class EpgSearchWatcher implements TextWatcher {
	public final EpgActivity epgActivity;

	public EpgSearchWatcher(final EpgActivity epgActivity) {
		this.epgActivity = epgActivity;
	}

	@Override
	public void beforeTextChanged(CharSequence _charSeq, int _start, int _count, int _after) {
	}

	@Override
	public void afterTextChanged(Editable _editable) {
	}

	@Override
	public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {
		String text = _charSeq.toString();
		// Starting from the cached full list on every change means that deleting characters brings
		// removed channels back.
		epgActivity.channels = (new Gson()).fromJson(epgActivity.searchPrefs.getString("ch", ""), (new TypeToken<ArrayList<HashMap<String, Object>>>() {
		}).getType());
		epgActivity.lastIndex = epgActivity.channels.size();
		epgActivity.index = epgActivity.lastIndex - 1;
		// Walks the channels from the end, dropping names that do not match the typed text
		int count = 0;
		for (count = 0; count < (int) epgActivity.lastIndex; count++) {
			epgActivity.channelName = epgActivity.channels.get((int) (epgActivity.index)).get("name").toString();
			// The length test rejects names shorter than the query before the substring check.
			// Empty text keeps every channel, because every string contains "".
			if (text.length() > (epgActivity.channelName.length()) || !epgActivity.channelName.toLowerCase().contains(text.toLowerCase())) {
				epgActivity.channels.remove((int) (epgActivity.index));
			}
			EpgActivity.decrementIndex(epgActivity);
		}
		epgActivity.channelList.setAdapter(epgActivity.new ChannelListAdapter(epgActivity.channels));
		((BaseAdapter) (epgActivity.channelList.getAdapter())).notifyDataSetChanged();
	}

}
