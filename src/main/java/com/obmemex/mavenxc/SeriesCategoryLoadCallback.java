/*
 * Receives the series category response for SeriesActivity. It parses the text into categoryItems,
 * caches it, drops hidden categories by walking back from the last index, and binds categoryList
 * to a new CategoryAdapter over what remains.
 */
package com.obmemex.mavenxc;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui.MapStringReader;

import static v5.StringLookup.lookup;

/**
 * Parses the series categories, caches the raw response in loginPrefs, then removes entries marked
 * hidden in parentalPrefs.
 */
public class SeriesCategoryLoadCallback implements ApiRequester.ResponseCallback {

    public final SeriesActivity activity;

    @Override
    public void onSuccess(String tag, String response) {
        activity.categoryItems = new Gson().fromJson(response, new TypeToken<ArrayList<HashMap<String, Object>>>() {
        }.getType());
        // commit() writes synchronously, and it stores the unfiltered response, so hidden
        // categories remain in the cache.
        activity.loginPrefs.edit().putString(lookup(-36646020520146L), response).commit();
        activity.listIndex = (activity.categoryItems.size() - 1);
        // With 6 categories, listIndex starts at 5 and the loop makes 6 passes, visiting 5 down to
        // 0.
        activity.listSize = activity.categoryItems.size();
        // Walks from the end so a removal never shifts an entry that has not been checked yet.
        for (int i = 0; i < (int) (activity.listSize); i++) {
            // An entry is removed when its pref equals the marker; a missing pref falls back to
            // the default.
            if (activity.parentalPrefs.getString(MapStringReader.getDecodedString(-36671790323922L, activity.categoryItems.get((int) (activity.listIndex))).concat(lookup(-36723329931474L)), lookup(-36736214833362L)).equals(lookup(-36740509800658L))) {
                activity.categoryItems.remove((int) (activity.listIndex));
            }
            activity.listIndex -= 1;
        }
        activity.categoryList.setAdapter(activity.new CategoryAdapter(activity.categoryItems));
    }

    /**
     * A failed request leaves categoryItems and the list unchanged.
     */
    @Override
    public void onFailure(String tag, String message) {

    }

    public SeriesCategoryLoadCallback(SeriesActivity activity) {
        this.activity = activity;
    }
}
