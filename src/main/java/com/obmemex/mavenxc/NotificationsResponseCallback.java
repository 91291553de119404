package com.obmemex.mavenxc;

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
        notificationsActivity.notifications = new o5.d_2().b(response, new t5.a_2<ArrayList<HashMap<String, Object>>>() {}.b);
        notificationsActivity.notificationList.setAdapter(notificationsActivity.new NotificationAdapter(notificationsActivity.notifications));
    }
}
