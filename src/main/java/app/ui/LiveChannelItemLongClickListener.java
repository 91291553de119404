/*
 * Adds the long-pressed channel to the favourites. It shows a toast, builds a new map from the
 * entry of activity.channels at that position plus one value formed from an intent extra and a
 * preference, and appends it to activity.favorites. It then hands the whole list, with a Gson
 * instance, to PreferenceListWriter for favoritePrefs, and vibrates.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.obmemex.mavenxc.LiveActivity;
import com.obmemex.mavenxc.R;

import java.util.HashMap;

public class LiveChannelItemLongClickListener implements AdapterView.OnItemLongClickListener
{
    /**
     * Every field the handler touches, from channels to vibrator, is reached through this activity
     * reference.
     */
    public final LiveActivity activity;

    public LiveChannelItemLongClickListener(LiveActivity parent)
    {
        activity = parent;
    }
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id)
    {
        // position indexes activity.channels directly, so that list must hold the same rows as the
        // adapter, or get throws IndexOutOfBoundsException.
        ToastHelper.showToast(activity.getApplicationContext(), MapStringReader.getDecodedString(-5627766708434L, activity.channels.get(position)).concat(activity.getString(R.string.added_fav)));
        // A fresh map on each long-click, so a favorite already in the list is never changed by
        // later ones.
        activity.favorite = new HashMap<>();
        // The five MapValueCopier calls each take the tapped channel's map and the freshly created
        // favorite map.
        MapValueCopier.copyValue(-5670716381394L, activity.channels.get(position), activity.favorite, v5.a_2.a(-5649241544914L));
        MapValueCopier.copyValue(-5743730825426L, activity.channels.get(position), activity.favorite, v5.a_2.a(-5692191217874L));
        MapValueCopier.copyValue(-5812450302162L, activity.channels.get(position), activity.favorite, v5.a_2.a(-5795270432978L));
        MapValueCopier.copyValue(-5881169778898L, activity.channels.get(position), activity.favorite, v5.a_2.a(-5829630171346L));
        MapValueCopier.copyValue(-5975659059410L, activity.channels.get(position), activity.favorite, v5.a_2.a(-5932709386450L));
        // The launching intent must carry this extra, or concat throws NullPointerException.
        activity.favorite.put(v5.a_2.a(-6018608732370L), activity.getIntent().getStringExtra(v5.a_2.a(-6048673503442L)).concat(activity.infoPrefs.getString(v5.a_2.a(-6087328209106L), v5.a_2.a(-6134572849362L))));
        // The entry is appended before the save, so the list that is written already contains it.
        activity.favorites.add(activity.favorite);
        SharedPreferences.Editor editor = activity.favoritePrefs.edit();
        // The whole list is rewritten on each add, and nothing checks for duplicates, so the same
        // channel can be stored twice.
        PreferenceListWriter.saveList(new Gson(), activity.favorites, editor, v5.a_2.a(-6138867816658L));
        // vibrate(100) buzzes for 100 milliseconds after the save, as feedback.
        activity.vibrator.vibrate(100);
        // Returning true consumes the long-click, so the normal item click does not also fire.
        return true;
    }
}
