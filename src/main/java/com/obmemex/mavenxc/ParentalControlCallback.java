/*
 * Parses the category reply into parentalControlActivity.categories and shows the result in
 * categoryList through a new CategoryAdapter. No null replacement is done here, so JSON nulls stay
 * null in the maps. Failures are ignored and the previous list stays.
 */
package com.obmemex.mavenxc;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public class ParentalControlCallback implements ApiRequester.ResponseCallback {
	public final ParentalControlActivity parentalControlActivity;

	public ParentalControlCallback(final ParentalControlActivity parentalControlActivity) {
		this.parentalControlActivity = parentalControlActivity;
	}

	@Override
	public void onSuccess(String tag, String response) {
		parentalControlActivity.categories = (new Gson()).fromJson(response, (new TypeToken<ArrayList<HashMap<String, Object>>>() {
		}).getType());
		parentalControlActivity.categoryList.setAdapter(parentalControlActivity.new CategoryAdapter(parentalControlActivity.categories));
	}

	@Override
	public void onFailure(String tag, String error) {
	}

}
