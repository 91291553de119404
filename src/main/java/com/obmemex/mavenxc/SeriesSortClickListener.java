/*
 * Runs when the series sort control is tapped: it reverses the activity's shared series list in
 * place, points the existing series list at a fresh adapter, and replaces the contents of a
 * container layout with a new five-column grid over the same list. The grid's tap opens a details
 * screen with extras taken from the tapped item, and its long press adds the item to a favorites
 * list kept in preferences. All state is read from and written to the activity, so the list order
 * seen by later taps matches the latest sort.
 */
package com.obmemex.mavenxc;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.google.gson.Gson;

import java.util.HashMap;

import app.ui.IntentExtraCopier;
import app.ui.IntentExtras;
import app.ui.MapStringReader;
import app.ui.MapValueCopier;
import app.ui.PreferenceListWriter;
import app.ui.ToastHelper;

import static v5.StringLookup.lookup;

/**
 * Reverses seriesItems in place, rebuilds the grid in linear10 and flips the sort icon.
 */
public class SeriesSortClickListener implements View.OnClickListener {

    /**
     * The activity is the holder of every list, intent, preference and view this listener touches.
     */
    public final SeriesActivity activity;

    @Override
    public void onClick(View view) {
        // reverse list order
        activity.listIndex = (activity.seriesItems.size() - 1);
        activity.listSize = activity.seriesItems.size();
        // Each pass moves the element at listIndex to the end, so [A,B,C] becomes [A,B,C,C] then
        // [A,B,C] after removal, then [A,C,B], then [C,B,A]. Removal at listIndex always comes
        // before the appended copy, so the index stays valid; an empty list skips the loop.
        for (int i = 0; i < (int) (activity.listSize); i++) {
            activity.currentItem = activity.seriesItems.get((int) (activity.listIndex));
            activity.seriesItems.add(activity.currentItem);
            activity.seriesItems.remove((int) (activity.listIndex));
            activity.listIndex -= 1;
        }
        // Both this list and the new grid below get their own adapter over the same reversed list.
        activity.seriesList.setAdapter(activity.new PosterAdapter(activity.seriesItems));
        ((BaseAdapter) activity.seriesList.getAdapter()).notifyDataSetChanged();
        final LinearLayout layout = activity.findViewById(R.id.linear10);
        // Clearing first means repeated taps replace the grid instead of stacking another one
        // below it.
        layout.removeAllViews();
        final GridView gridView = new GridView(activity);
        gridView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        gridView.setNumColumns(5);
        gridView.setColumnWidth(GridView.AUTO_FIT);
        gridView.setVerticalSpacing(5);
        gridView.setHorizontalSpacing(5);
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        gridView.setAdapter(activity.new PosterAdapter(activity.seriesItems));
        layout.addView(gridView);
        // The tapped position is looked up in seriesItems at tap time, so it matches the order the
        // grid shows. Two extras are copied from the activity's own intent and nine values from
        // the item before the details screen starts.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parentView, View itemView, final int itemPosition, long itemId) {
                IntentExtraCopier.copyExtra(-35305990723794L, activity.getIntent(), activity.infoIntent, lookup(-35267336018130L));
                IntentExtraCopier.copyExtra(-35383300135122L, activity.getIntent(), activity.infoIntent, lookup(-35344645429458L));
                IntentExtras.putMappedExtra(-35464904513746L, activity.seriesItems.get(itemPosition), activity.infoIntent, lookup(-35421954840786L));
                IntentExtras.putMappedExtra(-35563688761554L, activity.seriesItems.get(itemPosition), activity.infoIntent, lookup(-35507854186706L));
                IntentExtras.putMappedExtra(-35610933401810L, activity.seriesItems.get(itemPosition), activity.infoIntent, lookup(-35589458565330L));
                IntentExtras.putMappedExtra(-35653883074770L, activity.seriesItems.get(itemPosition), activity.infoIntent, lookup(-35632408238290L));
                IntentExtras.putMappedExtra(-35696832747730L, activity.seriesItems.get(itemPosition), activity.infoIntent, lookup(-35675357911250L));
                IntentExtras.putMappedExtra(-35756962289874L, activity.seriesItems.get(itemPosition), activity.infoIntent, lookup(-35718307584210L));
                IntentExtras.putMappedExtra(-35821386799314L, activity.seriesItems.get(itemPosition), activity.infoIntent, lookup(-35795616995538L));
                IntentExtras.putMappedExtra(-35872926406866L, activity.seriesItems.get(itemPosition), activity.infoIntent, lookup(-35847156603090L));
                IntentExtras.putMappedExtra(-35958825752786L, activity.seriesItems.get(itemPosition), activity.infoIntent, lookup(-35945940850898L));
                activity.infoIntent.setClass(activity.getApplicationContext(), SeriesinfoActivity.class);
                activity.startActivity(activity.infoIntent);
            }
        });
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parentView, View itemView, final int itemPosition, long itemId) {
                // A new map per long press keeps earlier favorites from being changed by later
                // ones.
                activity.favoriteEntry = new HashMap<>();
                MapValueCopier.copyValue(-36031840196818L, activity.seriesItems.get(itemPosition), activity.favoriteEntry, lookup(-36010365360338L));
                MapValueCopier.copyValue(-36079084837074L, activity.seriesItems.get(itemPosition), activity.favoriteEntry, lookup(-36053315033298L));
                // The check is a substring match of the item's value against a saved preference
                // string, so a partial match also counts as already present.
                if (activity.settingsPrefs.getString(lookup(-36104854640850L), lookup(-36117739542738L)).contains(activity.seriesItems.get(itemPosition).get(lookup(-36122034510034L)).toString())) {
                    ToastHelper.showToast(activity.getApplicationContext(), lookup(-36143509346514L));
                } else {
                    activity.favoriteItems.add(activity.favoriteEntry);
                    // The whole favorites list is serialized with Gson and written back, not only
                    // the new entry.
                    PreferenceListWriter.saveList(new Gson(), activity.favoriteItems, activity.settingsPrefs.edit(), lookup(-36379732547794L));
                    ToastHelper.showToast(activity.getApplicationContext(), MapStringReader.getDecodedString(-36392617449682L, activity.seriesItems.get(itemPosition)).concat(lookup(-36414092286162L)));

                    activity.vibrator.vibrate(100);
                }
                // This vibration runs on both branches, so a newly added favorite vibrates twice.
                activity.vibrator.vibrate(100);
                // Returning true marks the long press as handled.
                return true;
            }
        });
        // The icon alternates between 180 and 360 degrees: any rotation other than 180 becomes
        // 180.
        activity.sortImage.setRotation((activity.sortImage.getRotation() == 180) ? 360 : 180);
    }

    public SeriesSortClickListener(SeriesActivity activity) {
        this.activity = activity;
    }
}
