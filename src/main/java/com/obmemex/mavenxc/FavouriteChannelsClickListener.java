/*
 * Shows the favourites list after two filtering passes over epgActivity.favourites, done in place
 * so the removals persist after the click. The first pass drops entries whose category is locked
 * in parentalPrefs, and the second drops entries not tagged with the current user and server. The
 * activity's index and count fields serve as the loop state for both passes.
 */
package com.obmemex.mavenxc;

import android.view.View;

public class FavouriteChannelsClickListener implements View.OnClickListener {
    public final EpgActivity epgActivity;

    public FavouriteChannelsClickListener(EpgActivity epgActivity) {
        this.epgActivity = epgActivity;
    }

    @Override
    public void onClick(View view) {
        epgActivity.index = epgActivity.favourites.size() - 1.0;
        epgActivity.count = epgActivity.favourites.size();

        // Drop favourites whose category is locked, walking backwards
        for (int i = 0; i < (int)epgActivity.count; i++) {
            // A favourite in category 12 is checked under "12_l" and is dropped only if that value
            // is exactly "locked".
            if (epgActivity.parentalPrefs.getString(
                    epgActivity.favourites.get((int)epgActivity.index).get("category_id").toString() + "_l",
                    "").equals("locked")) {
                epgActivity.favourites.remove((int)epgActivity.index);
            }
            EpgActivity.decrementIndex(epgActivity);
        }

        epgActivity.index = epgActivity.favourites.size() - 1.0;
        epgActivity.count = epgActivity.favourites.size();

        // Keep only favourites that belong to the current user and server
        for (int i = 0; i < (int)epgActivity.count; i++) {
            // An entry is kept only when "unique" equals the intent's username joined to
            // server_url, so user "u" on server "s" keeps entries tagged "us".
            if (!epgActivity.getIntent().getStringExtra("username").concat(
                    epgActivity.info.getString("server_url", "")).equals(
                    epgActivity.favourites.get((int)epgActivity.index).get("unique").toString())) {
                epgActivity.favourites.remove((int)epgActivity.index);
            }
            EpgActivity.decrementIndex(epgActivity);
        }

        epgActivity.favouriteList.setAdapter(epgActivity.new FavouriteListAdapter(epgActivity.favourites));
        epgActivity.favouriteList.setVisibility(View.VISIBLE);
        epgActivity.channelList.setVisibility(View.GONE);
        // With three favourites left, the label reads "Favourite Channels (3)".
        epgActivity.channelCountText.setText("Favourite Channels".concat(
                " (".concat(String.valueOf(epgActivity.favourites.size()).concat(")"))));
    }
}
