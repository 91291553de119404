/*
 * Receives the channel list. onSuccess stores two adjusted copies of the raw text, parses a third
 * into activity.channels, binds it to channelList and removes channels blocked in parentalPrefs.
 * It then updates the title with the remaining count, enables recordButton and fires the list's
 * item click on row 0. position is the same activity field that LiveEpgCallback walks with, so
 * each callback sets it before use.
 */
package com.obmemex.mavenxc;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui.MapStringReader;

import static v5.StringLookup.lookup;

/**
 * Handles the channel list: stores adjusted copies in two prefs, parses them, drops hidden
 * channels, then selects the first channel.
 */
public class LiveStreamsCallback implements ApiRequester.ResponseCallback {

    public final LiveActivity activity;

    @Override
    public void onSuccess(String tag, String response) {
        // The empty/loading layout stays visible while parsing and filtering run, and is hidden
        // again further down.
        activity.loadingLayout.setVisibility(View.VISIBLE);
        // Each copy has its own three replacements, applied left to right, so a later replace sees
        // the output of the earlier ones. commit writes synchronously.
        activity.channelPrefs.edit().putString(lookup(-7556207024338L), response
                .replace(lookup(-7569091926226L), lookup(-7650696304850L))
                .replace(lookup(-7728005716178L), lookup(-7762365454546L))
                .replace(lookup(-7805315127506L), lookup(-7848264800466L))).commit();
        activity.savePrefs.edit().putString(lookup(-7895509440722L), response
                .replace(lookup(-7908394342610L), lookup(-7989998721234L))
                .replace(lookup(-8067308132562L), lookup(-8101667870930L))
                .replace(lookup(-8144617543890L), lookup(-8187567216850L))).commit();

        // The replacements run on the raw text before parsing. response itself is never changed,
        // because each replace returns a new string.
        activity.channels = new Gson().fromJson(response
                .replace(lookup(-8234811857106L), lookup(-8316416235730L))
                .replace(lookup(-8393725647058L), lookup(-8428085385426L))
                .replace(lookup(-8471035058386L), lookup(-8513984731346L)), new TypeToken<ArrayList<HashMap<String, Object>>>() {
        }.getType());
        // The adapter holds this same list, so the removals below change what it shows.
        activity.channelList.setAdapter(activity.new ChannelAdapter(activity.channels));
        activity.position = (activity.channels.size() - 1);
        activity.listSize = activity.channels.size();
        // Reverse walk, so removals only shift entries that have already been checked.
        for (int i = 0; i < (int) (activity.listSize); i++) {
            // A channel is dropped only when its pref equals the blocking value; a missing pref
            // reads as the default and keeps the channel. Example: with 3 channels and index 1
            // blocked, position goes 2, 1, 0 and the list keeps the old indexes 0 and 2.
            if (activity.parentalPrefs.getString(MapStringReader.getDecodedString(-8561229371602L, activity.channels.get((int) (activity.position))).concat(lookup(-8612768979154L)), lookup(-8625653881042L)).equals(lookup(-8629948848338L))) {
                activity.channels.remove((int) (activity.position));
            }
            activity.position -= 1;
        }
        activity.channelsTitle.setText(activity.getString(R.string.all_channels).concat(lookup(-8660013619410L).concat(String.valueOf(activity.channels.size()).concat(lookup(-8672898521298L)))));
        activity.loadingLayout.setVisibility(View.GONE);
        activity.recordButton.setEnabled(true);
        // The first channel is auto-clicked only when the list is non-empty, because index 0 would
        // not exist otherwise.
        if (activity.channels.size() != 0) {
            activity.channelList.setItemChecked(0, true);
            // Runs the list's item click handling for row 0 as if it had been tapped.
            activity.channelList.performItemClick(activity.channelList.getSelectedView(), 0, 0);
            activity.channelList.setSelection(0);
        }
    }

    @Override
    public void onFailure(String tag, String message) {

    }

    public LiveStreamsCallback(LiveActivity activity) {
        this.activity = activity;
    }
}
