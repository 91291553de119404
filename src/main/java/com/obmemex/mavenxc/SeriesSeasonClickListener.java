/*
 * Handles a tap in the season list by building a key from the tapped row of activity.seasonItems
 * and looking it up in activity.seasonData. On a hit, it parses the stored text into
 * activity.episodeItems and shows it through a new EpisodeAdapter. On a miss, it swaps the episode
 * list for the empty text. All state lives on the shared SeriesinfoActivity, so seasonItems and
 * seasonData must be filled before a tap arrives. The season label is rebuilt from the same row on
 * both paths.
 */
package com.obmemex.mavenxc;

import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import strings.StringLookup;

/**
 * On a season tap, loads that season's episodes from seasonData or shows the empty state.
 */
public class SeriesSeasonClickListener implements AdapterView.OnItemClickListener {

    /**
     * Every read and write goes through this activity's public fields; the listener keeps no state
     * of its own.
     */
    public final SeriesinfoActivity activity;

    public SeriesSeasonClickListener(SeriesinfoActivity seriesinfoactivity) {
        activity = seriesinfoactivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long tag) {
        // index is the tapped position and is used directly in seasonItems, so that list has to
        // line up row for row with the season adapter.
        try {
            // The key here must match the one built for get below. If they drift, get returns null
            // and toString throws.
            if (activity.seasonData.containsKey(StringLookup.lookup(-52163737360594L).concat((activity.seasonItems.get(index).get(StringLookup.lookup(-52185212197074L)).toString()).replace(StringLookup.lookup(-52245341739218L), StringLookup.lookup(-52258226641106L))).concat(StringLookup.lookup(-52262521608402L)))) {
                // The value is rewritten by three replacements before it is parsed as an episode
                // list.
                activity.episodeItems = new Gson().fromJson(activity.seasonData.get(StringLookup.lookup(-52283996444882L).concat((activity.seasonItems.get(index).get(StringLookup.lookup(-52305471281362L)).toString()).replace(StringLookup.lookup(-52365600823506L), StringLookup.lookup(-52378485725394L))).concat(StringLookup.lookup(-52382780692690L))).toString().replace(StringLookup.lookup(-52404255529170L), StringLookup.lookup(-52417140431058L)).replace(StringLookup.lookup(-52421435398354L), StringLookup.lookup(-52430025332946L)).replace(StringLookup.lookup(-52438615267538L), StringLookup.lookup(-52460090104018L)), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                }.getType());
                // A new adapter is built on every tap over the freshly parsed list, so the
                // previous season's adapter is replaced, not updated.
                activity.episodesList.setAdapter(activity.new EpisodeAdapter(activity.episodeItems));
                activity.seasonText.setText(StringLookup.lookup(-52468680038610L).concat((activity.seasonItems.get(index).get(StringLookup.lookup(-52503039776978L)).toString()).replace(StringLookup.lookup(-52563169319122L), StringLookup.lookup(-52576054221010L))));
                // Both visibilities are set because an earlier tap on a season without data may
                // have left the empty text shown and the list hidden.
                activity.emptyText.setVisibility(View.GONE);
                activity.episodesList.setVisibility(View.VISIBLE);
            } else {
                // A season without data still updates the label. Only the list gives way to the
                // empty text.
                activity.emptyText.setVisibility(View.VISIBLE);
                activity.episodesList.setVisibility(View.GONE);
                // Any exception, including a stale index, leaves the views as they were.
                activity.seasonText.setText(StringLookup.lookup(-52580349188306L).concat((activity.seasonItems.get(index).get(StringLookup.lookup(-52614708926674L)).toString()).replace(StringLookup.lookup(-52674838468818L), StringLookup.lookup(-52687723370706L))));
            }
        } catch (Exception ignored) {
        }
    }
}
