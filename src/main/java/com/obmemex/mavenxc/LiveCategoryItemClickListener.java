/*
 * Filters the channel list to the tapped category and shows it in place of favorites. Each click
 * parses all channels from channelPrefs and walks them from the last index down. It drops every
 * channel whose category field differs from the clicked category's id, then binds a new
 * ChannelAdapter and writes the title. The walk uses shared LiveActivity fields: count and
 * position are set here and stepped by LiveActivity.decrementPosition. categoryId is left holding
 * the value read from the last channel checked.
 */
package com.obmemex.mavenxc;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui.MapStringReader;
import codec.StringDecoder;

public class LiveCategoryItemClickListener implements AdapterView.OnItemClickListener
{
    public final LiveActivity activity;

    public LiveCategoryItemClickListener (LiveActivity act){
        activity = act;
    }

    /**
     * Callback method to be invoked when an item in this AdapterView has
     * been clicked.
     * <p>
     * Implementers can call getItemAtPosition(position) if they need
     * to access the data associated with the selected item.
     *
     * @param parent   The AdapterView where the click happened.
     * @param view     The view within the AdapterView that was clicked (this
     *                 will be a view provided by the adapter)
     * @param position The position of the view in the adapter.
     * @param id       The row id of the item that was clicked.
     */
    @Override
    public void onItemClick (AdapterView<?> parent, View view, int position,
                             long id)
    {
        // Right-arrow focus from the category list goes to listview4.
        activity.categoryList.setNextFocusRightId(R.id.listview4);
        activity.favoritesList.setVisibility(View.GONE);
        activity.channelList.setVisibility(View.VISIBLE);
        // Every click reloads the full channel list from prefs, so each filter starts unfiltered.
        activity.channels = new Gson().fromJson(activity.channelPrefs.getString(StringDecoder.decode(-1113756080338L), StringDecoder.decode(-1126640982226L)), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
        // count serves as the loop count here.
        activity.count = activity.channels.size();
        activity.position = activity.count - 1;
        // Removes from the end backward so the indices still to visit stay valid. Channels without
        // the key are always kept.
        for (int i = 0; i < (int)activity.count; i++) {
            if (activity.channels.get((int)activity.position).containsKey(StringDecoder.decode(-1130935949522L))) {
                // If the clicked category map lacks the id key, the toString in the comparison
                // below throws, and the click ends before the adapter is replaced.
                activity.categoryId = MapStringReader.getDecodedString(-1182475557074L, activity.channels.get((int)activity.position));
                // position is the clicked category's index, unlike activity.position, which walks
                // the channels.
                if (!activity.categoryId.equals(activity.categories.get(position).get(StringDecoder.decode(-1234015164626L)).toString())) {
                    // For example, channels with category fields 2, 5, 2 and a clicked id of 2
                    // lose only the middle entry, leaving 2 channels.
                    activity.channels.remove((int)activity.position);
                }
            }
            LiveActivity.decrementPosition(activity);
        }
        // notifyDataSetChanged is called on the adapter just set, read back through getAdapter.
        activity.channelList.setAdapter(activity.new ChannelAdapter(activity.channels));
        ((BaseAdapter)activity.channelList.getAdapter()).notifyDataSetChanged();
        // The title shows the category name and the number of channels left after filtering.
        activity.channelsTitle.setText(MapStringReader.getDecodedString(-1285554772178L, activity.categories.get(position)).concat(StringDecoder.decode(-1345684314322L).concat(String.valueOf(activity.channels.size()).concat(StringDecoder.decode(-1358569216210L)))));
    }
}
