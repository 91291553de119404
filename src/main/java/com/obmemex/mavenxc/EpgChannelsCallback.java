/*
 * Parses the channel-list reply for the EPG screen into `epgActivity.channels` and caches the
 * normalised text in two preference stores. It then fills the channel list and, when at least one
 * channel arrived, shows the first channel's name and the channel count. It also asks
 * `detailLoader` for that first channel's data. The same three string replacements are applied
 * each time the response is used, so the parsed list and both cached copies hold identical text.
 * Failed requests change nothing.
 */
package com.obmemex.mavenxc;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public class EpgChannelsCallback implements ApiRequester.ResponseCallback {
	public final EpgActivity epgActivity;

	public EpgChannelsCallback(final EpgActivity epgActivity) {
		this.epgActivity = epgActivity;
	}

	@Override
	public void onSuccess(String tag, String response) {
		// The replacements turn a null category_id into "0", any value that is null and followed
		// by a comma into the string "null", and an empty name into "0". For example
		// `"epg_channel_id":null,` becomes `"epg_channel_id":"null",`, so later toString calls on
		// those fields do not meet a null.
		epgActivity.channels = (new Gson()).fromJson(response.replace("\"category_id\":null", "\"category_id\":\"0\"").replace("\":null,", "\":\"null\",").replace("\"name\":\"\"", "\"name\":\"0\""), (new TypeToken<ArrayList<HashMap<String, Object>>>() {
		}).getType());
		epgActivity.saveData.edit().putString("ch_epg", response.replace("\"category_id\":null", "\"category_id\":\"0\"").replace("\":null,", "\":\"null\",").replace("\"name\":\"\"", "\"name\":\"0\"")).commit();
		epgActivity.channelList.setAdapter(epgActivity.new ChannelListAdapter(epgActivity.channels));
		// EpgSearchWatcher reparses this "ch" copy on every keystroke, so it must stay the full,
		// unfiltered list.
		epgActivity.searchPrefs.edit().putString("ch", response.replace("\"category_id\":null", "\"category_id\":\"0\"").replace("\":null,", "\":\"null\",").replace("\"name\":\"\"", "\"name\":\"0\"")).commit();
		// Guards every get(0) below, which would throw on an empty list.
		if (epgActivity.channels.size() != 0) {
			// Stream URLs are built here but their results are not used
			epgActivity.info.getString("server_url", "").concat("/live/").concat(epgActivity.info.getString("username", "").concat("/".concat(epgActivity.info.getString("password", "").concat("/".concat(epgActivity.channels.get(0).get("stream_id").toString().replace(".0", "").concat(""))))));
			// Gson reads JSON numbers into Object maps as Double, so stream_id 123 prints as
			// "123.0", and replace(".0", "") turns it back into "123".
			epgActivity.info.getString("server_url", "").concat("/live/").concat(epgActivity.info.getString("username", "").concat("/".concat(epgActivity.info.getString("password", "").concat("/".concat(epgActivity.channels.get(0).get("stream_id").toString().replace(".0", "").concat(".ts"))))));
			epgActivity.copyText.setText(epgActivity.channels.get(0).get("name").toString());
			// With 250 channels this reads as the all_channels string followed by " (250)".
			epgActivity.channelCountText.setText(epgActivity.getString(R.string.all_channels).concat(" (".concat(String.valueOf((long) (epgActivity.channels.size())).concat(")"))));
			// Requests EPG data for the first channel with tag "g". detailsUpdater handles the
			// reply.
			epgActivity.detailLoader.request("GET", epgActivity.info.getString("server_url", "").concat("/player_api.php?action=get_simple_data_table&username=").concat(epgActivity.info.getString("username", "").concat("&").concat("password=".concat(epgActivity.info.getString("password", "").concat("&stream_id=".concat(epgActivity.channels.get(0).get("stream_id").toString().replace(".0", "")))))), "g", epgActivity.detailsUpdater);
		}
		// Hidden whether or not any channels arrived.
		epgActivity.previousDayText.setVisibility(View.GONE);
	}

	@Override
	public void onFailure(String tag, String error) {
	}

}
