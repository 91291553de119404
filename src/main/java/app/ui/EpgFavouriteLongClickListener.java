/*
 * A long press on a channel copies five of its fields into a new map and adds a "unique" key built
 * from the intent's username and the stored server URL. The map is appended to the activity's
 * favourites, the whole list is saved under "fc", and the device vibrates.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.obmemex.mavenxc.EpgActivity;
import com.obmemex.mavenxc.R;

import java.util.HashMap;

public class EpgFavouriteLongClickListener implements AdapterView.OnItemLongClickListener {
    public final EpgActivity activity;

    public EpgFavouriteLongClickListener(EpgActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int pos, long id) {
        // Every get(...).toString() throws NullPointerException if the channel map lacks that key.
        // The toast needs only "name", so it can appear even when a later key is missing.
        ToastHelper.showToast(activity.getApplicationContext(), activity.channels.get(pos).get("name").toString().concat(activity.getString(R.string.added_fav)));
        activity.selectedChannel = new HashMap<>();
        activity.selectedChannel.put("name", activity.channels.get(pos).get("name").toString());
        activity.selectedChannel.put("stream_icon", activity.channels.get(pos).get("stream_icon").toString());
        activity.selectedChannel.put("num", activity.channels.get(pos).get("num").toString());
        activity.selectedChannel.put("category_id", activity.channels.get(pos).get("category_id").toString());
        activity.selectedChannel.put("stream_id", activity.channels.get(pos).get("stream_id").toString());
        // No separator is added, so username "u1" and server_url "srv" give "u1srv".
        activity.selectedChannel.put("unique", activity.getIntent().getStringExtra("username").concat(activity.info.getString("server_url", "")));
        // Nothing checks for an existing entry, so long-pressing the same channel twice stores it
        // twice.
        activity.favourites.add(activity.selectedChannel);
        PreferenceListWriter.saveList(new Gson(), activity.favourites, activity.favouritePrefs.edit(), "fc");
        activity.vibrator.vibrate(100);
        // Returning true consumes the long press, so no ordinary item click follows it.
        return true;
    }
}
