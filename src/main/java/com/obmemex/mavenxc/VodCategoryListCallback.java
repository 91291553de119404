/*
 * All state lives in fields of the VodActivity passed in. categories, currentIndex and totalCount
 * are overwritten on every response, so a second response replaces the first list entirely. After
 * filtering, categoryList is given a new CategoryAdapter over whatever is left.
 */
package com.obmemex.mavenxc;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui.MapStringReader;
import strings.StringLookup;

	/**
	 * Parses the category list, caches the raw text, then hides the categories flagged in
	 * watchedPrefs.
	 */
	public class VodCategoryListCallback implements ApiRequester.ResponseCallback {
	
		/**
		 * The screen whose fields this callback reads and overwrites; it is set once, in the
		 * constructor.
		 */
		public final VodActivity activity;
	
		@Override
		public void onSuccess(String tag, String response) {
			activity.categories = new Gson().fromJson(response,
									new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType()
							            );
			// Cached before filtering, so the stored copy still holds the hidden categories.
			activity.settingsPrefs.edit().putString(StringLookup.lookup(-66079431399634L), response).commit();
			// Removal goes from the end, so removing at currentIndex never shifts entries still to
			// be visited. Example: with 3 entries, removing index 2 leaves 0 and 1 unchanged.
			activity.currentIndex = activity.categories.size() - 1;
			// Taken before any removal, so the loop runs once per parsed entry even as the list
			// shrinks.
			activity.totalCount = activity.categories.size();
			// Walks the list backwards, dropping entries flagged in watchedPrefs
			for (int i = 0; i < (int) activity.totalCount; i++) {
				// The key is a field read from the category plus a fixed suffix. A missing key
				// yields the default text, which is then compared with the marker like any stored
				// value.
				if (activity.watchedPrefs.getString(MapStringReader.getDecodedString(-66105201203410L, activity.categories.get((int) activity.currentIndex)).concat(StringLookup.lookup(-66156740810962L)), StringLookup.lookup(-66169625712850L)).equals(StringLookup.lookup(-66173920680146L))) {
					activity.categories.remove((int)(activity.currentIndex));
				}
				// Runs on every pass, removed or not, so each entry is visited exactly once.
				VodActivity.decrementIndex(activity);
			}
			activity.categoryList.setAdapter(activity.new CategoryAdapter(activity.categories));
		}
	
		/**
		 * A failed request leaves categories, the cache and the list view as they were.
		 */
		@Override
		public void onFailure(String tag, String response) {
		}
	
		public VodCategoryListCallback(VodActivity activity) {
				this.activity = activity;
		}
}
