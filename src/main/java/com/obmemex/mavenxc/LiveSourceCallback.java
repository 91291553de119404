/*
 * On a successful response, stores the response text in the activity's category map under a fixed
 * key, passes that map to the activity's error-alert requester as form parameters and sends a
 * further request. Failures are ignored.
 */
package com.obmemex.mavenxc;

import static v5.StringLookup.lookup;

public class LiveSourceCallback implements ApiRequester.ResponseCallback {

    public final LiveActivity activity;

    @Override
    public void onSuccess(String tag, String response) {
        activity.categoryMap.put(lookup(-8681488455890L), response);
        activity.errorAlert.formParams = activity.categoryMap;
        activity.errorAlert.jsonMode = 0;
        activity.errorAlert.request(lookup(-8698668325074L), lookup(-8720143161554L), lookup(-8883351918802L), activity.errorAlertListener);
    }

    @Override
    public void onFailure(String tag, String message) {

    }

    public LiveSourceCallback(LiveActivity activity) {
        this.activity = activity;
    }
}
