/*
 * Saves a long-pressed grid entry into a history list kept as JSON in historyPrefs. It builds a
 * new activity.params map from four values of the entry in activity.vods. It adds one string
 * formed from an incoming intent extra and a configPrefs value. The map is then appended to
 * activity.gridItems and the list is rewritten through PreferenceListWriter. The duplicate test
 * searches the saved JSON text rather than gridItems, so it relies on the stored list matching
 * what gridItems holds.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.obmemex.mavenxc.VodActivity;

import java.util.HashMap;

import strings.StringLookup;

/**
 * A long press adds the entry to the saved history list unless its id already appears in the
 * stored text.
 */
public class VodGridLongClickListener implements AdapterView.OnItemLongClickListener {
    public final VodActivity activity;

    public VodGridLongClickListener(VodActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView adapter, View v, int position, long id) {
        // A fresh map is needed because the previous one may already sit in gridItems, and reusing
        // it would alter that entry.
        activity.params = new HashMap<>();
        MapValueCopier.copyValue(-70563377256658L, activity.vods.get(position), activity.params, StringLookup.decode(-70541902420178L));
        MapValueCopier.copyValue(-70636391700690L, activity.vods.get(position), activity.params, StringLookup.decode(-70584852093138L));
        MapValueCopier.copyValue(-70730880981202L, activity.vods.get(position), activity.params, StringLookup.decode(-70687931308242L));
        MapValueCopier.copyValue(-70859730000082L, activity.vods.get(position), activity.params, StringLookup.decode(-70773830654162L));
        // The launching intent must carry this extra, because a null value throws
        // NullPointerException at concat.
        activity.params.put(
                StringLookup.decode(-70945629346002L),
                activity.getIntent().getStringExtra(StringLookup.decode(-70975694117074L))
                        .concat(activity.configPrefs.getString(StringLookup.decode(-71014348822738L), StringLookup.decode(-71061593462994L)))
        );

        // When the key is absent, the looked-up default becomes the text searched, so the first
        // long press compares against that default.
        String historyListJson = activity.historyPrefs.getString(StringLookup.decode(-71065888430290L), StringLookup.decode(-71078773332178L));
        // The id is searched as Gson writes it, quotes included, so an id of 12 does not count as
        // present when 123 is stored.
        if (!historyListJson.contains(new Gson().toJson(activity.vods.get(position).get(StringLookup.decode(-71083068299474L)).toString()))) {
            // gridItems is the in-memory list that gets serialized, so the whole list, not just
            // this entry, is written back on each add.
            activity.gridItems.add(activity.params);
            PreferenceListWriter.saveList(
                    new Gson(),
                    activity.gridItems,
                    activity.historyPrefs.edit(),
                    StringLookup.decode(-71340766337234L)
            );
            // If MapStringReader.getDecodedString returns null, calling concat on it throws
            // NullPointerException before the toast appears.
            ToastHelper.showToast(activity.getApplicationContext(),
                    MapStringReader.getDecodedString(-71353651239122L, activity.vods.get(position))
                            .concat(StringLookup.decode(-71375126075602L))
            );
            activity.vibrator.vibrate(100);
        } else {
            // A duplicate only shows a toast. params has been built but is not added, and
            // gridItems and historyPrefs stay unchanged.
            ToastHelper.showToast(activity.getApplicationContext(), StringLookup.decode(-71104543135954L));
        }
        activity.vibrator.vibrate(100);

        // Consumes the long press, so no item click follows it.
        return true;
    }
}
