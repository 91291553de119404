/*
 * Handles the series-info response. It cuts an embedded data block out of the body, rewrites it
 * with a chain of string replacements and parses it into the seasonData map. It then checks season
 * numbers 1 to 35 against that map, adding a seasonItems entry for each one present and loading
 * the episodes of a present season into episodesList. Finally it sets both adapters on the
 * activity, whose fields hold all the shared state. Failures along the way are shown as a toast or
 * swallowed, and onFailure does nothing.
 */
package com.obmemex.mavenxc;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import strings.StringLookup;
import app.ui.ToastHelper;

public class SeriesInfoLoader implements ApiRequester.ResponseCallback {

    /**
     * The series screen whose fields are written as the response is parsed.
     */
    public final SeriesinfoActivity activity;

    public SeriesInfoLoader(SeriesinfoActivity seriesinfoactivity) {
        activity = seriesinfoactivity;
    }

    @Override
    public void onSuccess(String url, String responseBody) {
        try {
            // A parse failure here only shows a toast. The loop below replaces seasonEntry with a
            // fresh map for each season anyway.
            activity.seasonEntry = new Gson().fromJson(StringLookup.lookup(-50840887433426L), new TypeToken<HashMap<String, Object>>() {
            }.getType());
        } catch (Exception e) {
            ToastHelper.showToast(activity.getApplicationContext(), StringLookup.lookup(-50845182400722L));
        }
        // Cut the embedded data block out of the response body
        activity.dataBlock = responseBody;
        try {
            // The end index is searched in dataBlock, which must equal responseBody here, so the
            // assignment above is needed. The +10 skips the start marker. If either marker is
            // missing, indexOf gives -1 and substring throws; like a block that does not parse,
            // that only shows the toast, and no season is found below.
            activity.dataBlock = responseBody.substring(responseBody.indexOf(StringLookup.lookup(-50870952204498L)) + 10, activity.dataBlock.indexOf(StringLookup.lookup(-50918196844754L)));
            // A fixed string is appended to the cut block. The chain below then applies ten
            // replace pairs in order, each on the previous result, and one more append before Gson
            // parses the result as a map.
            activity.dataBlock = activity.dataBlock.concat(StringLookup.lookup(-50939671681234L));
            activity.seasonData = new Gson().fromJson(activity.dataBlock.replace(StringLookup.lookup(-50956851550418L), StringLookup.lookup(-50969736452306L)).replace(StringLookup.lookup(-50974031419602L), StringLookup.lookup(-50986916321490L)).replace(StringLookup.lookup(-51021276059858L), StringLookup.lookup(-51034160961746L)).replace(StringLookup.lookup(-51068520700114L), StringLookup.lookup(-51081405602002L)).replace(StringLookup.lookup(-51111470373074L), StringLookup.lookup(-51124355274962L)).replace(StringLookup.lookup(-51154420046034L), StringLookup.lookup(-51167304947922L)).replace(StringLookup.lookup(-51175894882514L), StringLookup.lookup(-51188779784402L)).replace(StringLookup.lookup(-51218844555474L), StringLookup.lookup(-51231729457362L)).replace(StringLookup.lookup(-51261794228434L), StringLookup.lookup(-51274679130322L)).replace(StringLookup.lookup(-51283269064914L), StringLookup.lookup(-51296153966802L)).concat(StringLookup.lookup(-51304743901394L)), new TypeToken<HashMap<String, Object>>() {
            }.getType());
        } catch (Exception e) {
            ToastHelper.showToast(activity.getApplicationContext(), StringLookup.lookup(-50845182400722L));
        }
        // These two fields serve as loop counters.
        activity.index = 1.0;
        activity.count = 35.0;
        // One counter runs up from 1, the other down from 35
        for (int i = 0; i < 35; i++) {
            try {
                // The key is a prefix, the number and a suffix; casting to long turns 1.0 into "1"
                // rather than "1.0".
                if (activity.seasonData.containsKey(StringLookup.lookup(-51309038868690L).concat(String.valueOf((long) (activity.index))).concat(StringLookup.lookup(-51330513705170L)))) {
                    try {
                        // A new map per season keeps each list entry separate; reusing one map
                        // would make every entry show the last season.
                        activity.seasonEntry = new HashMap<>();
                        activity.seasonEntry.put(StringLookup.lookup(-51351988541650L), String.valueOf((long) (activity.index)));
                        activity.seasonEntry.put(StringLookup.lookup(-51412118083794L), StringLookup.lookup(-51433592920274L).concat(String.valueOf((long) (activity.index))));
                        activity.seasonEntry.put(StringLookup.lookup(-51467952658642L), StringLookup.lookup(-51528082200786L));
                        activity.seasonEntry.put(StringLookup.lookup(-51536672135378L), StringLookup.lookup(-51575326841042L));
                        // Seasons are appended in ascending order, since index counts up.
                        activity.seasonItems.add(activity.seasonEntry);
                    } catch (Exception ignored) {
                    }
                }
                // This sweep runs from 35 down, and each hit overwrites the text and the episode
                // list, so the lowest season present wins. With seasons 1 to 3, count hits 3, then
                // 2, then 1, leaving season 1 shown.
                if (activity.seasonData.containsKey(StringLookup.lookup(-51596801677522L).concat(String.valueOf((long) (activity.count))).concat(StringLookup.lookup(-51618276514002L)))) {
                    activity.seasonText.setText(StringLookup.lookup(-51639751350482L).concat(String.valueOf((long) (activity.count))).concat(StringLookup.lookup(-51674111088850L)));
                    activity.episodesJson = activity.seasonData.get(StringLookup.lookup(-51678406056146L).concat(String.valueOf((long) (activity.count))).concat(StringLookup.lookup(-51699880892626L))).toString().replace(StringLookup.lookup(-51721355729106L), StringLookup.lookup(-51729945663698L)).replace(StringLookup.lookup(-51738535598290L), StringLookup.lookup(-51760010434770L));
                    // The value is turned back into text with toString and two replacements before
                    // being parsed as a list of maps.
                    activity.episodeItems = new Gson().fromJson(activity.episodesJson, new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
                    activity.episodesList.setAdapter(activity.new EpisodeAdapter(activity.episodeItems));
                    activity.progressLayout.setVisibility(View.GONE);
                }
            } catch (Exception ignored) {
            }
            // The counters move outside the try, so an exception for one number still lets the
            // loop go on to the next.
            activity.index++;
            activity.count--;
        }
        try {
            // Set even when no season matched, in which case episodeItems keeps whatever it held
            // before; an exception here is ignored.
            activity.episodesList.setAdapter(activity.new EpisodeAdapter(activity.episodeItems));
            activity.seasonsList.setAdapter(activity.new SeasonAdapter(activity.seasonItems));
        } catch (Exception ignored) {
        }
    }

    /**
     * A failed request shows nothing and changes no view.
     */
    @Override
    public void onFailure(String url, String error) {
    }
}
