/*
 * Handles the data reply for one channel. A reply longer than 60 characters is cached under "epg",
 * parsed, trimmed to programmes whose start falls on the activity's calendar day, and shown. A
 * shorter reply counts as no data: an empty list is cached and shown along with the no_epg text.
 * Both branches set the date label, hide the loading view and show the programme list.
 */
package com.obmemex.mavenxc;

import android.view.View;
import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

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
		// Short replies such as "[]" (2 characters) take the no-data branch.
		if (response.length() > 60) {
			epgActivity.epgPrefs.edit().putString("epg", response).commit();
			epgActivity.copyText.setText("EPG");
			epgActivity.programs = (new Gson()).fromJson(epgActivity.epgPrefs.getString("epg", ""), (new TypeToken<ArrayList<HashMap<String, Object>>>() {
			}).getType());
			// lastIndex keeps the original size, so the loop runs once per parsed programme even
			// as removals shrink the list.
			epgActivity.lastIndex = epgActivity.programs.size();
			epgActivity.index = epgActivity.lastIndex - 1;
			// Walks the programmes from the end, keeping only those starting today
			int count = 0;
			for (count = 0; count < (int) epgActivity.lastIndex; count++) {
				// start holds seconds since the epoch, so it is scaled to milliseconds; a start of
				// 90 becomes 90000 ms.
				epgActivity.dayCalendar.setTimeInMillis((long) (Double.parseDouble((epgActivity.programs.get((int) (epgActivity.index))).get("start").toString()) * 1000.0d));
				// A "yyy" pattern still prints the full year, because SimpleDateFormat shortens
				// the year only for exactly two letters.
				epgActivity.programDate = new SimpleDateFormat("yyy-MM-dd").format(epgActivity.dayCalendar.getTime());
				// Both strings share one pattern and the default time zone, so contains acts as an
				// equality test on the day.
				if (!epgActivity.programDate.contains(new SimpleDateFormat("yyy-MM-dd").format(epgActivity.calendar.getTime()))) {
					epgActivity.programs.remove((int) (epgActivity.index));
				}
				EpgActivity.decrementIndex(epgActivity);
			}
			epgActivity.programList.setAdapter(epgActivity.new EpgListAdapter(epgActivity.programs));
			((BaseAdapter) (epgActivity.programList.getAdapter())).notifyDataSetChanged();
		}
		else {
			epgActivity.copyText.setText(epgActivity.getString(R.string.no_epg));
			// Stores "[]" so a later read of "epg" parses to an empty list rather than stale
			// programmes.
			epgActivity.epgPrefs.edit().putString("epg", "[]").commit();
			epgActivity.programs = (new Gson()).fromJson("[]", (new TypeToken<ArrayList<HashMap<String, Object>>>() {
			}).getType());
			epgActivity.programList.setAdapter(epgActivity.new EpgListAdapter(epgActivity.programs));
		}
		epgActivity.dateText.setText(new SimpleDateFormat("yyy-MM-dd").format(epgActivity.calendar.getTime()));
		epgActivity.loadingLayout.setVisibility(View.GONE);
		epgActivity.programList.setVisibility(View.VISIBLE);
		// dayOffset is reset on both branches.
		epgActivity.dayOffset = 0.0d;
	}

	/**
	 * On failure the loading layout stays visible and the list stays hidden.
	 */
	@Override
	public void onFailure(String tag, String error) {
	}

}
