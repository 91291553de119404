package com.obmemex.mavenxc;

import android.view.View;
import android.widget.AdapterView;

public class EpgItemClickListener implements AdapterView.OnItemClickListener {

    public final EpgActivity epgActivity ;
    public EpgItemClickListener(EpgActivity activity) {
        this.epgActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        epgActivity.detailLoader.request("GET", epgActivity.infoPrefs.getString("server_url", "").concat("/player_api.php?action=get_simple_data_table&username=").concat(epgActivity.infoPrefs.getString("username", "").concat("&").concat("password=".concat(epgActivity.infoPrefs.getString("password", "").concat("&stream_id=".concat(epgActivity.channels.get((int) i).get("stream_id").toString().replace(".0", "")))))), "g", epgActivity.detailCallback);
        epgActivity.epgTab.setBackgroundColor(0xFF2196F3);
        epgActivity.dateText.setBackgroundColor(0xFF1565C0);
        epgActivity.channelsTab.setBackgroundColor(0xFF2196F3);
        epgActivity.favouritesLayout.setVisibility(View.VISIBLE);
        epgActivity.favouriteList.setVisibility(View.GONE);
    }
}
