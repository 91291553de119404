/*
 * Parses the session-check response into a string-keyed map. When one decoded field equals a fixed
 * value, it closes this activity and every activity below it in the same task. Failed requests are
 * ignored.
 */
package com.obmemex.mavenxc;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import app.ui.MapStringReader;
import strings.StringLookup;

	public class SessionCheckCallback implements ApiRequester.ResponseCallback {
	
		public final VodActivity activity;
	
		@Override
		public void onSuccess(String tag, String response) {
			// The parsed map stays on the activity after this callback.
			activity.sessionResponse = (HashMap) new Gson().fromJson(response,
									new TypeToken<HashMap<String, Object>>(){}.getType()
							            );
			if (MapStringReader.getDecodedString(-70005031508178L,  activity.sessionResponse ).equals(StringLookup.lookup(-70039391246546L))) {
				activity.finishAffinity();
			}
		}
	
		@Override
		public void onFailure(String tag, String errorMessage) {
		}
			  	
		public SessionCheckCallback(VodActivity activity) {
						this.activity = activity;
		}	
}
