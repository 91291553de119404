package com.obmemex.mavenxc;

/**
 * Chains a second request: the EPG response is added to currentItem, which is then posted as form
 * data. Failures do nothing.
 */
public class EpgResponseCallback implements ApiRequester.ResponseCallback {

	public final EpgActivity activity;

	@Override
	public void onSuccess(String tag, String response) {
		activity.currentItem.put("epg", (response));
		// formParams refers to the same map as currentItem, not a copy.
		activity.epgItems.formParams = activity.currentItem;
		activity.epgItems.jsonMode = 0;
		activity.epgItems.request("POST", "https://backend.example/api/epg.php", "u", activity.epgUpdater);
	}

	@Override
	public void onFailure(String tag, String response) {
	}

	public EpgResponseCallback(EpgActivity activity) {
		this.activity = activity;
	}
}
