/*
 * Turns the fetched category JSON into the activity's category list, filters it and binds it to
 * categoryList. Everything runs through fields of the shared LiveActivity. activity.categories
 * must already be non-null when onSuccess runs, because an entry is added to it before it is
 * replaced.
 */
package com.obmemex.mavenxc;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui.MapStringReader;

import static v5.StringLookup.lookup;

/**
 * Handles the category response: caches the raw JSON, parses it, then removes categories marked
 * hidden in parentalPrefs.
 */
public class LiveCategoriesCallback implements ApiRequester.ResponseCallback {

    public final LiveActivity activity;

    @Override
    public void onSuccess(String tag, String response) {
        HashMap<String, Object> extraCat = new HashMap<>();
        extraCat.put(lookup(-7362933496018L), lookup(-7423063038162L));
        activity.categories.add(extraCat);
        // commit runs before parsing, so the raw response is cached even if Gson then throws on
        // malformed JSON.
        activity.savePrefs.edit().putString(lookup(-7440242907346L), response).commit();
        activity.categories = new Gson().fromJson(response, new TypeToken<ArrayList<HashMap<String, Object>>>() {
        }.getType());
        // The reverse walk keeps indexes that have not been visited yet valid as entries are
        // removed.
        activity.position = (activity.categories.size() - 1);
        // listSize is fixed before any removal, so the loop runs once per parsed entry. For
        // example, with 5 categories position goes 4, 3, 2, 1, 0.
        activity.listSize = activity.categories.size();
        for (int i = 0; i < (int) (activity.listSize); i++) {
            // A category is dropped when its pref, keyed by its decoded string plus a suffix,
            // equals the marker value. A missing pref falls back to the default.
            if (activity.parentalPrefs.getString(MapStringReader.getDecodedString(-7457422776530L, activity.categories.get((int) (activity.position))).concat(lookup(-7508962384082L)), lookup(-7521847285970L)).equals(lookup(-7526142253266L))) {
                activity.categories.remove((int) (activity.position));
            }
            activity.position -= 1;
        }
        // A new CategoryAdapter is built over the filtered list on every successful response.
        activity.categoryList.setAdapter(activity.new CategoryAdapter(activity.categories));
    }

    @Override
    public void onFailure(String tag, String message) {

    }

    public LiveCategoriesCallback(LiveActivity activity) {
        this.activity = activity;
    }
}
