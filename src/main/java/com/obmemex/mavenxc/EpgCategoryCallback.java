/*
 * Handles the category response by parsing the JSON array body into the activity's categories
 * list. It caches the raw body in saveData and binds the list to categoryList through a new
 * CategoryListAdapter.
 */
package com.obmemex.mavenxc;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public class EpgCategoryCallback implements ApiRequester.ResponseCallback {
    public final EpgActivity activity;

    public EpgCategoryCallback(EpgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, String body) {
        HashMap<String, Object> categoryMap = new HashMap<>();
        categoryMap.put("category_name", "All");
        activity.categories.add(categoryMap);
        // Gson reads the body as a list of string-keyed maps, one map per category, and this list
        // replaces whatever categories held before.
        activity.categories = new Gson().fromJson(
                body,
                new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType()
        );
        // The raw JSON is stored under cat_epg, not the parsed list. commit() writes synchronously
        // before returning.
        activity.saveData.edit().putString("cat_epg", body).commit();
        activity.categoryList.setAdapter(activity.new CategoryListAdapter(activity.categories));
    }

    @Override
    public void onFailure(String tag, String error) {
    }
}
