package com.obmemex.mavenxc;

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
        activity.itemMap = (HashMap<String, Object>) new o5.d_2().b(responseBody, new t5.a_2<HashMap<String, Object>>() {
        }.b);
        // When the field read from the map equals the expected value, finishAffinity closes this
        // activity and all activities below it in its task.
        if (MapStringReader.getDecodedString(-9742345378002L, activity.itemMap).equals(StringLookup.decode(-9776705116370L))) {
            activity.finishAffinity();
        }
    }
    /**
     * Failures are ignored, and the activity stays open.
     */
    @Override
    public void onFailure(String responseCode, String responseBody) {
    }
}
