package com.obmemex.mavenxc;

/**
 * Chains a second request: the EPG response is added to epgParams, which is then posted as form
 * data. Failures do nothing.
 */
public class EpgResponseCallback implements ApiRequester.ResponseCallback {

	public final EpgActivity activity;

	@Override
	public void onSuccess(String tag, String response) {
		activity.epgParams.put("epg", (response));
		// formParams refers to the same map as epgParams, not a copy.
		activity.epgApi.formParams = activity.epgParams;
		activity.epgApi.jsonMode = 0;
		activity.epgApi.request("POST", "https://backend.example/api/epg.php", "u", activity.epgUpdater);
	}

	@Override
	public void onFailure(String tag, String response) {
	}

	public EpgResponseCallback(EpgActivity activity) {
		this.activity = activity;
	}
}
