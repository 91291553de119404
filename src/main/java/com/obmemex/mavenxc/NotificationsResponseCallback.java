/*
 * Fills the notifications screen from a JSON array response. Each element becomes a HashMap row,
 * and a fresh adapter is set on the list.
 */
package com.obmemex.mavenxc;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public class NotificationsResponseCallback implements ApiRequester.ResponseCallback {
    public final NotificationsActivity notificationsActivity;

    public NotificationsResponseCallback(NotificationsActivity activity) {
        this.notificationsActivity = activity;
    }

    @Override
    public void onFailure(String message, String error) { }

    @Override
    public void onSuccess(String message, String response) {
        notificationsActivity.notifications = new Gson().fromJson(response, new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
        // The old notifications list is replaced wholesale before the adapter is rebuilt from it;
        // onFailure leaves both untouched.
        notificationsActivity.notificationList.setAdapter(notificationsActivity.new NotificationAdapter(notificationsActivity.notifications));
    }
}
