package com.obmemex.mavenxc;

import android.view.View;
import android.widget.BaseAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class EpgDataCallback implements ApiRequester.ResponseCallback {
	public final EpgActivity epgActivity;

	public EpgDataCallback(final EpgActivity epgActivity) {
		this.epgActivity = epgActivity;
	}

	@Override
	public void onSuccess(String tag, String response) {
		// Responses of 60 characters or fewer count as no EPG, and "[]" is stored in their place.
		if (response.length() > 60) {
			epgActivity.epgPrefs.edit().putString("epg", response).commit();
			epgActivity.titleText.setText("EPG");
			// Parsing reads back the copy that was just committed to epgPrefs.
			epgActivity.programs = (new o5.d_2()).b(epgActivity.epgPrefs.getString("epg", ""), (new t5.a_2<ArrayList<HashMap<String, Object>>>() {
			}).b);
			epgActivity.lastIndex = (double) (epgActivity.programs.size());
			epgActivity.index = epgActivity.lastIndex - 1;
			// Walks the programmes from the end, keeping only those starting today
			int count = 0;
			for (count = 0; count < (int) epgActivity.lastIndex; count++) {
				// start is seconds since the epoch. For example, 1700000000 becomes 1700000000000
				// ms.
				epgActivity.tempTime.setTimeInMillis((long) (Double.parseDouble((epgActivity.programs.get((int) (epgActivity.index))).get("start").toString()) * 1000.0d));
				// Both sides use the same pattern and the default time zone, so the two dates are
				// comparable as strings.
				epgActivity.currentDate = new SimpleDateFormat("yyy-MM-dd").format(epgActivity.tempTime.getTime());
				if (!epgActivity.currentDate.contains(new SimpleDateFormat("yyy-MM-dd").format(epgActivity.now.getTime()))) {
					epgActivity.programs.remove((int) (epgActivity.index));
				}
				EpgActivity.decrementIndex(epgActivity);
			}
			epgActivity.programList.setAdapter(epgActivity. new EpgChannelClickListener(epgActivity.programs));
			((BaseAdapter) (epgActivity.programList.getAdapter())).notifyDataSetChanged();
		}
		else {
			epgActivity.titleText.setText(epgActivity.getString(R.string.no_epg));
			epgActivity.epgPrefs.edit().putString("epg", "[]").commit();
			epgActivity.programs = (new o5.d_2()).b("[]", (new t5.a_2<ArrayList<HashMap<String, Object>>>() {
			}).b);
			epgActivity.programList.setAdapter(epgActivity. new EpgChannelClickListener(epgActivity.programs));
		}
		epgActivity.dateText.setText(new SimpleDateFormat("yyy-MM-dd").format(epgActivity.now.getTime()));
		epgActivity.favouritesLayout.setVisibility(View.GONE);
		epgActivity.programList.setVisibility(View.VISIBLE);
		// channelIndex is reset on both branches.
		epgActivity.channelIndex = 0.0d;
	}

	@Override
	public void onFailure(String tag, String error) {
	}

}
