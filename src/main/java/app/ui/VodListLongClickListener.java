/*
 * Adds a long-pressed list item to the history list saved as JSON in historyPrefs. It copies two
 * values of the item from activity.vods into a new activity.params map and checks the saved JSON
 * text for the item's value. If the value is absent, it appends the map to activity.gridItems and
 * writes that list back through PreferenceListWriter. Unlike the grid version, the saved map has
 * only two entries and no intent extra is read.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.obmemex.mavenxc.VodActivity;
import v5.StringLookup;

import java.util.HashMap;

public class VodListLongClickListener implements AdapterView.OnItemLongClickListener {
    private final VodActivity activity;

    public VodListLongClickListener(VodActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // A fresh map is needed on each long press, because the previous one may already be stored
        // in gridItems.
        activity.params = new HashMap<>();
        // activity.vods.get(position) throws IndexOutOfBoundsException when position is beyond
        // vods, so vods must mirror the adapter.
        MapValueCopier.copyValue(-65830323296466L, activity.vods.get(position), activity.params, StringLookup.lookup(-65808848459986L));
        MapValueCopier.copyValue(-65903337740498L, activity.vods.get(position), activity.params, StringLookup.lookup(-65851798132946L));
        // This searches the stored text for the item's value as Gson writes it, quotes included, so
        // only a whole value matches. A match only shows a toast and saves nothing.
        if (activity.historyPrefs.getString(StringLookup.lookup(-65954877348050L), StringLookup.lookup(-65967762249938L)).contains(new Gson().toJson(activity.vods.get(position).get(StringLookup.lookup(-65972057217234L)).toString()))) {
            ToastHelper.showToast(activity.getApplicationContext(), StringLookup.lookup(-65993532053714L));
        } else {
            // Appends the item, rewrites the whole list into historyPrefs, then vibrates for 100
            // ms to confirm.
            activity.gridItems.add(activity.params);
            PreferenceListWriter.saveList(new Gson(), activity.gridItems, activity.historyPrefs.edit(), StringLookup.lookup(-66066546497746L));
            activity.vibrator.vibrate(100);
        }
        // Consumes the long press in both branches, so no click follows.
        return true;
    }
}
