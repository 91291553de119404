/*
 * Receives the reply to a request made for a LiveActivity. On success it parses the JSON body into
 * a string-keyed map stored in activity.itemMap, then closes the activity when one entry of that
 * map equals a fixed string. Failures are ignored.
 */
package com.obmemex.mavenxc;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import app.ui.MapStringReader;

import v5.StringLookup;

public class LiveActivityResultListener implements ApiRequester.ResponseCallback {
    public final LiveActivity activity;

    public LiveActivityResultListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseCode, String responseBody) {
        activity.itemMap = (HashMap<String, Object>) new Gson().fromJson(responseBody, new TypeToken<HashMap<String, Object>>() {
        }.getType());
        // finishAffinity finishes this activity and the activities below it in the current task
        // that share its affinity.
        if (MapStringReader.getDecodedString(-9742345378002L, activity.itemMap).equals(StringLookup.decode(-9776705116370L))) {
            activity.finishAffinity();
        }
    }
    @Override
    public void onFailure(String responseCode, String responseBody) {
    }
}
