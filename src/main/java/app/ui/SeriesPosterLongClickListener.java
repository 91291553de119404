/*
 * Adds the long-pressed series to favourites. Each press builds a fresh favoriteEntry from ten
 * fields of seriesItems at that position plus one combined string. It then checks the JSON text
 * already saved in settingsPrefs for one field of the item. If that field is found, only a toast
 * is shown. Otherwise the map is appended to the in-memory favoriteItems, the list is saved
 * through PreferenceListWriter, and a confirmation toast built from the item is shown.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.obmemex.mavenxc.SeriesActivity;

import java.util.HashMap;

import strings.StringLookup;

public class SeriesPosterLongClickListener implements AdapterView.OnItemLongClickListener {

    /**
     * Supplies seriesItems, favoriteEntry, favoriteItems, both preference stores, the launch
     * intent and the vibrator; all of them are read when the press happens.
     */
    public final SeriesActivity seriesActivity;

    public SeriesPosterLongClickListener(SeriesActivity seriesActivity) {
        this.seriesActivity = seriesActivity;
    }

   /**
    * Copies ten fields of the pressed item into a new map and adds one derived value. Unless
    * already saved, it appends the map to favoriteItems and stores the list as JSON.
    */
   @Override
            public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
                {
                    // A new map on every press, so entries already in favoriteItems are not changed
                    // by later presses.
                    seriesActivity.favoriteEntry = new HashMap<>();
                    // Each copyValue call takes a numeric argument, the source item, the new map
                    // and a looked-up key. All ten run before the derived value is added, so the
                    // map is complete before it can be saved.
                    MapValueCopier.copyValue(-41087016704210L, seriesActivity.seriesItems.get(position), seriesActivity.favoriteEntry, StringLookup.lookup(-41065541867730L));
                    MapValueCopier.copyValue(-41151441213650L, seriesActivity.seriesItems.get(position), seriesActivity.favoriteEntry, StringLookup.lookup(-41108491540690L));
                    MapValueCopier.copyValue(-41220160690386L, seriesActivity.seriesItems.get(position), seriesActivity.favoriteEntry, StringLookup.lookup(-41194390886610L));
                    MapValueCopier.copyValue(-41267405330642L, seriesActivity.seriesItems.get(position), seriesActivity.favoriteEntry, StringLookup.lookup(-41245930494162L));
                    MapValueCopier.copyValue(-41310355003602L, seriesActivity.seriesItems.get(position), seriesActivity.favoriteEntry, StringLookup.lookup(-41288880167122L));
                    MapValueCopier.copyValue(-41370484545746L, seriesActivity.seriesItems.get(position), seriesActivity.favoriteEntry, StringLookup.lookup(-41331829840082L));
                    MapValueCopier.copyValue(-41434909055186L, seriesActivity.seriesItems.get(position), seriesActivity.favoriteEntry, StringLookup.lookup(-41409139251410L));
                    MapValueCopier.copyValue(-41533693302994L, seriesActivity.seriesItems.get(position), seriesActivity.favoriteEntry, StringLookup.lookup(-41460678858962L));
                    MapValueCopier.copyValue(-41658247354578L, seriesActivity.seriesItems.get(position), seriesActivity.favoriteEntry, StringLookup.lookup(-41606707747026L));
                    MapValueCopier.copyValue(-41778506438866L, seriesActivity.seriesItems.get(position), seriesActivity.favoriteEntry, StringLookup.lookup(-41709786962130L));
                    // The derived value is a launch-intent extra followed by an account
                    // preference. A missing extra throws NullPointerException.
                    seriesActivity.favoriteEntry.put(StringLookup.lookup(-41847225915602L), seriesActivity.getIntent().getStringExtra(StringLookup.lookup(-41877290686674L)).concat(seriesActivity.accountPrefs.getString(StringLookup.lookup(-41915945392338L), StringLookup.lookup(-41963190032594L))));
                    // The check searches the stored string for the value as a whole quoted value, so
                    // a value contained in a longer saved one does not count as already saved.
                    if (seriesActivity.settingsPrefs.getString(StringLookup.lookup(-41967484999890L), StringLookup.lookup(-41980369901778L)).contains(new Gson().toJson(seriesActivity.seriesItems.get(position).get(StringLookup.lookup(-41984664869074L)).toString()))) {
                        // Already present: the in-memory list and the stored JSON stay as they
                        // are, and only this toast appears.
                        ToastHelper.showToast(seriesActivity.getApplicationContext(), StringLookup.lookup(-42006139705554L));
                    } else {
                        // The stored value is rewritten from favoriteItems, so this in-memory list
                        // decides what the stored favourites hold after the save.
                        seriesActivity.favoriteItems.add(seriesActivity.favoriteEntry);
                        // The editor comes from settingsPrefs, the same store the duplicate check
                        // just read, so a later press on this item finds it there.
                        SharedPreferences.Editor editor = seriesActivity.settingsPrefs.edit();
                        // The whole list is serialised and rewritten on every addition.
                        PreferenceListWriter.saveList(new Gson(), seriesActivity.favoriteItems, editor, StringLookup.lookup(-42242362906834L));
                        // The confirmation text is a string read from the item followed by a
                        // looked-up suffix.
                        ToastHelper.showToast(seriesActivity.getApplicationContext(), MapStringReader.getDecodedString(-42255247808722L, seriesActivity.seriesItems.get(position)).concat(StringLookup.lookup(-42276722645202L)));
                        seriesActivity.vibrator.vibrate(100);
                    }
                    seriesActivity.vibrator.vibrate(100);
                    // Returning true consumes the long press, so no item click follows.
                    return true;
                }
            }
}
