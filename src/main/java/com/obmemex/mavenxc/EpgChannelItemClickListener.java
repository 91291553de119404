/*
 * On a channel tap, requests that channel's data table from the server stored in epgActivity.info,
 * tagged "g" and answered to detailsUpdater. It then highlights the middle date tab and shows the
 * loading view in place of the program list.
 */
package com.obmemex.mavenxc;

import android.view.View;
import android.widget.AdapterView;

public class EpgChannelItemClickListener implements AdapterView.OnItemClickListener {

    public final EpgActivity epgActivity ;
    public EpgChannelItemClickListener(EpgActivity activity) {
        this.epgActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // stream_id is read as text with ".0" removed, so a value parsed as 1234.0 goes into the
        // URL as 1234. Missing credentials become empty strings.
        epgActivity.detailLoader.request("GET", epgActivity.info.getString("server_url", "").concat("/player_api.php?action=get_simple_data_table&username=").concat(epgActivity.info.getString("username", "").concat("&").concat("password=".concat(epgActivity.info.getString("password", "").concat("&stream_id=".concat(epgActivity.channels.get(i).get("stream_id").toString().replace(".0", "")))))), "g", epgActivity.detailsUpdater);
        // The date tabs are reset so the middle one is the darker colour.
        epgActivity.previousDayText.setBackgroundColor(0xFF2196F3);
        epgActivity.dateText.setBackgroundColor(0xFF1565C0);
        epgActivity.nextDayText.setBackgroundColor(0xFF2196F3);
        epgActivity.loadingLayout.setVisibility(View.VISIBLE);
        epgActivity.programList.setVisibility(View.GONE);
    }
}
