/*
 * Filters the stored series list down to one category when a category row is tapped, and shows the
 * result in a new five-column grid. Each click re-reads the saved list into seriesItems, removes
 * items whose decoded string lacks the category value, binds seriesList and the grid to that list,
 * and updates countText. A tap on the grid fills infoIntent from the tapped item and opens
 * SeriesinfoActivity. A long press builds favoriteEntry and appends it to the stored favorites
 * unless it is already present.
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
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui.IntentExtraCopier;
import app.ui.IntentExtras;
import app.ui.MapStringReader;
import app.ui.MapValueCopier;
import app.ui.PreferenceListWriter;
import app.ui.ToastHelper;

import static v5.StringLookup.lookup;

/**
 * Click handler for the category list: rebuilds seriesItems for the clicked category, then
 * replaces the grid in linear10 with one bound to it.
 */
public class SeriesCategoryClickListener implements AdapterView.OnItemClickListener {

    /**
     * The owning activity. Every list, preference store and view this listener reads or changes is
     * one of its fields, so the changes stay visible to the activity's other code after the click
     * returns.
     */
    public final SeriesActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list is parsed fresh from the stored string on every click, so earlier filtering
        // never carries over; the replace runs on the raw text before parsing.
        activity.seriesItems = new Gson().fromJson(activity.settingsPrefs.getString(lookup(-34970983274706L), lookup(-35001048045778L)).replace(lookup(-35005343013074L), lookup(-35039702751442L)), new TypeToken<ArrayList<HashMap<String, Object>>>() {
        }.getType());
        // itemCount is fixed before any removal, so the loop makes one pass per original item even
        // as the list shrinks.
        activity.itemCount = activity.seriesItems.size();
        // Walks from the last index down so each removal only shifts entries already checked.
        // Example: with 4 items the indexes visited are 3, 2, 1, 0.
        activity.listIndex = (activity.itemCount - 1);
        // clean list
        for (int i = 0; i < (int) (activity.itemCount); i++) {
            // The value lands in an activity field, so after the loop it holds the string of the
            // last item checked, at index 0.
            activity.itemCategory = MapStringReader.getDecodedString(-35082652424402L, activity.seriesItems.get((int) (activity.listIndex)));
            // This is a substring test, not equality: an item stays when its decoded string
            // contains the clicked category's value. position indexes categoryItems, not
            // seriesItems.
            if (!activity.itemCategory.contains(activity.categoryItems.get(position).get(lookup(-35134192031954L))
                    .toString())) {
                // The (int) cast makes this the by-index remove.
                activity.seriesItems.remove((int) (activity.listIndex));
            }
            activity.listIndex -= 1;
        }
        // seriesList and the new grid get separate adapters over the same list object, so both
        // views show the same entries.
        activity.seriesList.setAdapter(activity.new PosterAdapter(activity.seriesItems));
        ((BaseAdapter) activity.seriesList.getAdapter()).notifyDataSetChanged();
        // linear10 must exist in the activity's current layout; otherwise findViewById returns
        // null and the next call throws.
        final LinearLayout layout = activity.findViewById(R.id.linear10);
        // Old views are cleared first, so repeated clicks replace the grid instead of adding
        // another one.
        layout.removeAllViews();
        final GridView gridView = new GridView(activity);
        gridView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Five fixed columns with STRETCH_COLUMN_WIDTH share the spare width between them. For
        // example, 12 items fill three rows of 5, 5 and 2.
        gridView.setNumColumns(5);
        gridView.setColumnWidth(GridView.AUTO_FIT);
        // Both spacing values are in pixels, so the gap does not scale with screen density.
        gridView.setVerticalSpacing(5);
        gridView.setHorizontalSpacing(5);
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        gridView.setAdapter(activity.new PosterAdapter(activity.seriesItems));
        // The listeners are set after the grid is added, which works because no touch can reach
        // the grid before this handler returns on the main thread.
        layout.addView(gridView);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parentView, View itemView, final int itemPosition, long itemId) {
                // infoIntent is reused across clicks, so extras from an earlier click remain
                // unless the same keys are written again.
                IntentExtraCopier.copyExtra(-32991003351250L, activity.getIntent(), activity.infoIntent, lookup(-32952348645586L));
                // Two extras are carried over from the activity's own launch intent before the
                // item fields are added.
                IntentExtraCopier.copyExtra(-33068312762578L, activity.getIntent(), activity.infoIntent, lookup(-33029658056914L));
                // itemPosition indexes seriesItems, which matches the grid because the grid's
                // adapter wraps that same list.
                IntentExtras.putMappedExtra(-33149917141202L, activity.seriesItems.get(itemPosition), activity.infoIntent, lookup(-33106967468242L));
                // Each call takes one field of the tapped item and puts it on infoIntent under its
                // own key.
                IntentExtras.putMappedExtra(-33248701389010L, activity.seriesItems.get(itemPosition), activity.infoIntent, lookup(-33192866814162L));
                IntentExtras.putMappedExtra(-33295946029266L, activity.seriesItems.get(itemPosition), activity.infoIntent, lookup(-33274471192786L));
                IntentExtras.putMappedExtra(-33338895702226L, activity.seriesItems.get(itemPosition), activity.infoIntent, lookup(-33317420865746L));
                IntentExtras.putMappedExtra(-33381845375186L, activity.seriesItems.get(itemPosition), activity.infoIntent, lookup(-33360370538706L));
                IntentExtras.putMappedExtra(-33441974917330L, activity.seriesItems.get(itemPosition), activity.infoIntent, lookup(-33403320211666L));
                IntentExtras.putMappedExtra(-33506399426770L, activity.seriesItems.get(itemPosition), activity.infoIntent, lookup(-33480629622994L));
                IntentExtras.putMappedExtra(-33557939034322L, activity.seriesItems.get(itemPosition), activity.infoIntent, lookup(-33532169230546L));
                IntentExtras.putMappedExtra(-33643838380242L, activity.seriesItems.get(itemPosition), activity.infoIntent, lookup(-33630953478354L));
                IntentExtras.putMappedExtra(-33764097464530L, activity.seriesItems.get(itemPosition), activity.infoIntent, lookup(-33695377987794L));
                // setClass points the reused intent at SeriesinfoActivity again on every tap.
                activity.infoIntent.setClass(activity.getApplicationContext(), SeriesinfoActivity.class);
                activity.startActivity(activity.infoIntent);
            }
        });
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parentView, View itemView, final int itemPosition, long itemId) {
                // A new map on every long press keeps the favorite added below separate from any
                // earlier entry.
                activity.favoriteEntry = new HashMap<>();
                // Ten fields of the tapped item are copied, each under its own key in the new map.
                MapValueCopier.copyValue(-33854291777746L, activity.seriesItems.get(itemPosition), activity.favoriteEntry, lookup(-33832816941266L));
                MapValueCopier.copyValue(-33918716287186L, activity.seriesItems.get(itemPosition), activity.favoriteEntry, lookup(-33875766614226L));
                MapValueCopier.copyValue(-33987435763922L, activity.seriesItems.get(itemPosition), activity.favoriteEntry, lookup(-33961665960146L));
                MapValueCopier.copyValue(-34034680404178L, activity.seriesItems.get(itemPosition), activity.favoriteEntry, lookup(-34013205567698L));
                MapValueCopier.copyValue(-34077630077138L, activity.seriesItems.get(itemPosition), activity.favoriteEntry, lookup(-34056155240658L));
                MapValueCopier.copyValue(-34137759619282L, activity.seriesItems.get(itemPosition), activity.favoriteEntry, lookup(-34099104913618L));
                MapValueCopier.copyValue(-34202184128722L, activity.seriesItems.get(itemPosition), activity.favoriteEntry, lookup(-34176414324946L));
                MapValueCopier.copyValue(-34300968376530L, activity.seriesItems.get(itemPosition), activity.favoriteEntry, lookup(-34227953932498L));
                MapValueCopier.copyValue(-34425522428114L, activity.seriesItems.get(itemPosition), activity.favoriteEntry, lookup(-34373982820562L));
                MapValueCopier.copyValue(-34545781512402L, activity.seriesItems.get(itemPosition), activity.favoriteEntry, lookup(-34477062035666L));
                // This value joins a launch-intent extra with an accountPrefs string. If the extra
                // is absent, getStringExtra returns null and concat throws, and nothing in this
                // handler catches it.
                activity.favoriteEntry.put(lookup(-34614500989138L), activity.getIntent().getStringExtra(lookup(-34644565760210L)).concat(activity.accountPrefs.getString(lookup(-34683220465874L), lookup(-34730465106130L))));
                // The duplicate check looks for the value, quoted as a whole, in the stored
                // favorites string, not a lookup in the parsed list.
                if (activity.settingsPrefs.getString(lookup(-34734760073426L), lookup(-34747644975314L)).contains(new Gson().toJson(activity.seriesItems.get(itemPosition).get(lookup(-34751939942610L)).toString()))) {
                    // Nothing is written on this branch, so the stored favorites stay as they
                    // were.
                    ToastHelper.showToast(activity.getApplicationContext(), activity.getString(R.string.dup_fav));
                } else {
                    // The stored list is read again, since the favourites view may have left only
                    // this account's entries in favoriteItems.
                    activity.favoriteItems = new Gson().fromJson(activity.settingsPrefs.getString(lookup(-34734760073426L), "[]"), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
                    // New favorites go at the end, so the stored order is the order in which they
                    // were added.
                    activity.favoriteItems.add(activity.favoriteEntry);
                    // The whole favorites list is written back under one preference key on each
                    // add.
                    PreferenceListWriter.saveList(new Gson(), activity.favoriteItems, activity.settingsPrefs.edit(), lookup(-34773414779090L));
                    // The toast shows a decoded field of the tapped item followed by a fixed
                    // suffix.
                    ToastHelper.showToast(activity.getApplicationContext(), MapStringReader.getDecodedString(-34786299680978L, activity.seriesItems.get(itemPosition)).concat(lookup(-34807774517458L)));
                    activity.vibrator.vibrate(100);
                }
                // This runs on both branches, so adding a new favorite vibrates twice.
                activity.vibrator.vibrate(100);
                // Returning true consumes the long press, so no normal click is delivered after
                // it.
                return true;
            }
        });
        // Any exception while building the count label is swallowed, and the label keeps its
        // previous text.
        try {
            // The label is a category field, a separator, the item count after filtering and a
            // suffix; with 12 items left the count part reads 12. A missing category field makes
            // toString throw, and the exception is caught.
            activity.countText.setText(activity.categoryItems.get(position).get(lookup(-35185731639506L)).toString().concat(lookup(-35245861181650L).concat(String.valueOf(activity.seriesItems.size()).concat(lookup(-35258746083538L)))));
        } catch (Exception e) {
        }
    }

    /**
     * Only the activity is stored, so the listener may be created before any list is loaded, as
     * long as the lists and preferences are ready before the first click.
     */
    public SeriesCategoryClickListener(SeriesActivity activity) {
        this.activity = activity;
    }
}
