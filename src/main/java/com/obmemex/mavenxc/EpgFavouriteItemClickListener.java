/*
 * Favourite-list counterpart of the channel tap. It sends the same data-table request, with the
 * same tag and callback, keyed by the tapped entry in activity.favourites. The loading view then
 * replaces the program list.
 */
package com.obmemex.mavenxc;

import android.view.View;
import android.widget.AdapterView;

/**
 * Requests the tapped favourite's data table and opens the details panel.
 */
public class EpgFavouriteItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * The EPG activity that holds the credentials prefs, the favourites list and the views.
     */
    public final EpgActivity activity;

    public EpgFavouriteItemClickListener(EpgActivity epgactivity) {
        activity = epgactivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // stream_id is stored as a decimal string, and removing ".0" turns "1234.0" into "1234".
        // Missing credentials become empty strings.
        activity.detailLoader.request("GET", activity.info.getString("server_url", "").concat("/player_api.php?action=get_simple_data_table&username=").concat(activity.info.getString("username", "").concat("&").concat("password=".concat(activity.info.getString("password", "").concat("&stream_id=".concat(activity.favourites.get(position).get("stream_id").toString().replace(".0", "")))))), "g", activity.detailsUpdater);
        // The stream URL is built here but its result is not used
        activity.info.getString("server_url", "").concat("/live/").concat(activity.info.getString("password", "").concat("/".concat(activity.info.getString("username", "").concat("/".concat(activity.favourites.get(position).get("stream_id").toString().replace(".0", "").concat(".ts"))))));
        // The panel opens before the response arrives.
        activity.loadingLayout.setVisibility(View.VISIBLE);
        // Unlike the channel listener, this one leaves the date tab colours as they are.
        activity.programList.setVisibility(View.GONE);
    }
}
