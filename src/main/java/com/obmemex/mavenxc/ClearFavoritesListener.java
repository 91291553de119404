/*
 * Filters the favorites list of a LiveActivity when a view is clicked, then shows what is left in
 * place of the channel list. Two passes walk the list from its last index, each removing entries
 * that fail a check: first a parental preference lookup keyed on the entry, then a match against a
 * value built from the launch intent and an info preference. Both passes share the activity's
 * position and listSize fields, so each pass resets them from the current list size before it
 * starts.
 */
package com.obmemex.mavenxc;

import android.view.View;

import app.ui.MapStringReader;
import codec.StringDecoder;

public class ClearFavoritesListener implements View.OnClickListener
{
    public final LiveActivity activity;

    public ClearFavoritesListener (LiveActivity act){
        activity = act;
    }

    @Override
    public void onClick (View view){
        activity.position = activity.favorites.size() - 1;
        activity.listSize = activity.favorites.size();
        // The count is read once before the loop, so entries removed along the way do not cut the
        // number of checks short.
        for (int i = 0; i < (int)activity.listSize; i++) {
            if (activity.parentalPrefs.getString(MapStringReader.getDecodedString(-791633533138L, activity.favorites.get((int)activity.position)).concat(StringDecoder.decode(-843173140690L)), StringDecoder.decode(-856058042578L)).equals(StringDecoder.decode(-860353009874L))) {
                activity.favorites.remove((int)activity.position);
            }
            LiveActivity.decrementPosition(activity);
            activity.categoryList.setAdapter(activity.new CategoryAdapter(activity.categories));
        }
        activity.position = activity.favorites.size() - 1;
        activity.listSize = activity.favorites.size();
        for (int i = 0; i < (int)activity.listSize; i++) {
            if (!activity.getIntent().getStringExtra(StringDecoder.decode(-890417780946L)).concat(activity.infoPrefs.getString(StringDecoder.decode(-929072486610L), StringDecoder.decode(-976317126866L))).equals(activity.favorites.get((int)activity.position).get(StringDecoder.decode(-980612094162L)).toString())) {
                activity.favorites.remove((int)activity.position);
            }
            LiveActivity.decrementPosition(activity);
        }
        // The favorites adapter is set only after both passes, so it shows the list with all
        // removals done.
        activity.favoritesList.setAdapter(activity.new ChannelAdapter(activity.favorites));
        activity.favoritesList.setVisibility(View.VISIBLE);
        activity.channelList.setVisibility(View.GONE);
        activity.channelsTitle.setText(StringDecoder.decode(-1010676865234L).concat(StringDecoder.decode(-1092281243858L).concat(String.valueOf(activity.favorites.size()).concat(StringDecoder.decode(-1105166145746L)))));
        activity.categoryList.setNextFocusRightId(R.id.listview5);
        activity.favoritesList.setNextFocusUpId(R.id.imageview2);
    }


}
