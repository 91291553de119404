/*
 * Turns the series list response into the screen's data and grid. onSuccess parses the text into a
 * list of string-keyed maps stored on SeriesActivity, removes entries that match the
 * parental-preference check, and caches the response text in two preference stores. It then builds
 * a five-column GridView over that same list. A tap copies fields from the tapped map into the
 * activity's reusable info intent and opens SeriesinfoActivity, while a long press builds a
 * favourite entry and appends it to the saved favourites unless it is already there. All state is
 * read from and written to the activity, and the view calls need its UI thread.
 */
package com.obmemex.mavenxc;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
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
import strings.StringLookup;

/**
 * Callback for the series list request. It parses the response and drops entries flagged in
 * parentalPrefs. It caches the response in two preference files, then rebuilds the grid with click
 * and long-press handlers.
 */
public class SeriesLoadListener implements ApiRequester.ResponseCallback {
    /**
     * Every piece of state the callback touches lives on this activity: lists, preferences, views,
     * the info intent and the vibrator.
     */
    public final SeriesActivity activity;

    public SeriesLoadListener(final SeriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String url, String result) {
        // The three replacements are chained, each working on the previous one's output, and only
        // then is the text parsed; the parsed list replaces seriesItems outright, dropping any
        // earlier list.
        activity.seriesItems = new Gson().fromJson(
                result.replace(StringLookup.decode(-39025432402130L), StringLookup.decode(-39107036780754L))
                        .replace(StringLookup.decode(-39184346192082L), StringLookup.decode(-39218705930450L))
                        .replace(StringLookup.decode(-39261655603410L), StringLookup.decode(-39304605276370L)),
                new TypeToken<ArrayList<HashMap<String, Object>>>() {
                }.getType());
        // listIndex starts at the last index and listSize freezes the original count, so the loop
        // runs once per parsed entry even as entries are removed; for an empty list listIndex is
        // -1 and the loop body never runs.
        activity.listIndex = activity.seriesItems.size() - 1;
        activity.listSize = activity.seriesItems.size();

        // Walk the list from the end, dropping entries flagged in parentalPrefs
        for (int i = 0; i < (int) activity.listSize; i++) {
            // The lookup key is the entry's decoded field plus a fixed suffix, read with a
            // default. Going from the end means a removal shifts only entries already checked:
            // with three entries and the middle one removed, index 0 is still the next one
            // visited.
            if (activity.parentalPrefs.getString(MapStringReader.getDecodedString(-39351849916626L, activity.seriesItems.get((int) activity.listIndex)).concat(StringLookup.decode(-39403389524178L)
            ), StringLookup.decode(-39416274426066L)).equals(StringLookup.decode(-39420569393362L))) {
                activity.seriesItems.remove((int) activity.listIndex);
            }
            SeriesActivity.decrementListIndex(activity);
        }
        // seriesList and the grid get separate adapters over the same list object, so both show
        // only the entries left after filtering.
        activity.seriesList.setAdapter(activity.new PosterAdapter(activity.seriesItems));

        // The response text is stored after its own chained replacements, not the filtered list,
        // so flagged entries remain in the cached text; commit writes synchronously and its result
        // is ignored.
        activity.settingsPrefs.edit().putString(StringLookup.decode(-39450634164434L), result.replace(StringLookup.decode(-39480698935506L), StringLookup.decode(-39562303314130L)).replace(StringLookup.decode(-39639612725458L), StringLookup.decode(-39673972463826L)).replace(StringLookup.decode(-39716922136786L), StringLookup.decode(-39759871809746L))).commit();

        // The same replaced text is cached again in loginPrefs under its own key.
        activity.loginPrefs.edit().putString(StringLookup.decode(-39807116450002L), result.replace(StringLookup.decode(-39837181221074L), StringLookup.decode(-39918785599698L)).replace(StringLookup.decode(-39996095011026L), StringLookup.decode(-40030454749394L)).replace(StringLookup.decode(-40073404422354L), StringLookup.decode(-40116354095314L))).commit();

        LinearLayout layout = activity.findViewById(R.id.linear10);
        // Clearing the container first keeps repeated loads from stacking one grid per response.
        layout.removeAllViews();

        GridView gridView = new GridView(activity);
        // The five stretched columns share the spare width.
        gridView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        gridView.setNumColumns(5);
        gridView.setColumnWidth(-1);
        // Both spacings are given in pixels.
        gridView.setVerticalSpacing(5);
        gridView.setHorizontalSpacing(5);
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        gridView.setAdapter(activity.new PosterAdapter(activity.seriesItems));
        layout.addView(gridView);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // position indexes seriesItems directly, which holds because the grid's adapter wraps
            // that same list. The first two extras come from the activity's own launch intent, and
            // the other ten come from the tapped entry's map.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // infoIntent is reused for every tap. Each tap rewrites the same twelve extras
                // before launching the info screen.
                IntentExtraCopier.copyExtra(-36809229277394L,
                    activity.getIntent(), activity.infoIntent, StringLookup.decode(-36770574571730L));
                IntentExtraCopier.copyExtra(-36886538688722L,
                    activity.getIntent(), activity.infoIntent, StringLookup.decode(-36847883983058L));
                IntentExtras
                    .putMappedExtra(-36968143067346L, activity.seriesItems
                        .get(position), activity.infoIntent, StringLookup.decode(-36925193394386L));
                IntentExtras
                    .putMappedExtra(-37066927315154L, activity.seriesItems
                        .get(position), activity.infoIntent, StringLookup.decode(-37011092740306L));
                IntentExtras
                    .putMappedExtra(-37114171955410L, activity.seriesItems
                        .get(position), activity.infoIntent, StringLookup.decode(-37092697118930L));
                IntentExtras
                    .putMappedExtra(-37157121628370L, activity.seriesItems
                        .get(position), activity.infoIntent, StringLookup.decode(-37135646791890L));
                IntentExtras
                    .putMappedExtra(-37200071301330L, activity.seriesItems
                        .get(position), activity.infoIntent, StringLookup.decode(-37178596464850L));
                IntentExtras
                    .putMappedExtra(-37260200843474L, activity.seriesItems
                        .get(position), activity.infoIntent, StringLookup.decode(-37221546137810L));
                IntentExtras
                    .putMappedExtra(-37324625352914L, activity.seriesItems
                        .get(position), activity.infoIntent, StringLookup.decode(-37298855549138L));
                IntentExtras
                    .putMappedExtra(-37376164960466L, activity.seriesItems
                        .get(position), activity.infoIntent, StringLookup.decode(-37350395156690L));
                IntentExtras
                    .putMappedExtra(-37462064306386L, activity.seriesItems
                        .get(position), activity.infoIntent, StringLookup.decode(-37449179404498L));
                IntentExtras
                    .putMappedExtra(-37582323390674L, activity.seriesItems
                        .get(position), activity.infoIntent, StringLookup.decode(-37513603913938L));
                // The target class is set on each tap, just before the shared intent is started.
                activity.infoIntent.setClass(activity.getApplicationContext(), SeriesinfoActivity.class);
                activity.startActivity(activity.infoIntent);
            }
        });

        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Each press creates a fresh map, so an entry already added to favoriteItems is
                // not changed by a later press.
                activity.favoriteEntry = new HashMap<>();
                MapValueCopier.copyValue(-37672517703890L,
                    activity.seriesItems.get(position), activity.favoriteEntry, StringLookup.decode(-37651042867410L));
                MapValueCopier.copyValue(-37736942213330L,
                    activity.seriesItems.get(position), activity.favoriteEntry, StringLookup.decode(-37693992540370L));
                MapValueCopier.copyValue(-37805661690066L,
                    activity.seriesItems.get(position), activity.favoriteEntry, StringLookup.decode(-37779891886290L));
                MapValueCopier.copyValue(-37852906330322L,
                    activity.seriesItems.get(position), activity.favoriteEntry, StringLookup.decode(-37831431493842L));
                MapValueCopier.copyValue(-37895856003282L,
                    activity.seriesItems.get(position), activity.favoriteEntry, StringLookup.decode(-37874381166802L));
                MapValueCopier.copyValue(-37955985545426L,
                    activity.seriesItems.get(position), activity.favoriteEntry, StringLookup.decode(-37917330839762L));
                MapValueCopier.copyValue(-38020410054866L,
                    activity.seriesItems.get(position), activity.favoriteEntry, StringLookup.decode(-37994640251090L));
                MapValueCopier.copyValue(-38119194302674L,
                    activity.seriesItems.get(position), activity.favoriteEntry, StringLookup.decode(-38046179858642L));
                MapValueCopier.copyValue(-38243748354258L,
                    activity.seriesItems.get(position), activity.favoriteEntry, StringLookup.decode(-38192208746706L));
                MapValueCopier.copyValue(-38364007438546L,
                    activity.seriesItems.get(position), activity.favoriteEntry, StringLookup.decode(-38295287961810L));
                // This value joins a launch-intent extra with an account preference, which is read
                // with a fallback.
                activity.favoriteEntry.put(StringLookup.decode(-38432726915282L),
                    activity.getIntent().getStringExtra(StringLookup.decode(-38462791686354L)
                    ).concat(
                        activity.accountPrefs.getString(StringLookup.decode(-38501446392018L), StringLookup.decode(-38548691032274L))));

                // The duplicate test searches the stored favourites text for the value as a whole
                // quoted value. A hit shows a toast and saves nothing.
                if (activity.settingsPrefs.getString(StringLookup.decode(-38552985999570L), StringLookup.decode(-38565870901458L)).contains(new Gson().toJson(activity.seriesItems.get(position).get(StringLookup.decode(-38570165868754L)).toString()))) {
                    // Reached when the stored favourites text already holds the entry's value as a
                    // JSON string. For example, toJson of the string 42 yields "42" with its
                    // quotes, so a stored "420" does not match but a stored "42" does.
                    ToastHelper.showToast(activity.getApplicationContext(), StringLookup.decode(-38591640705234L));
                } else {
                    activity.favoriteItems.add(activity.favoriteEntry);
                    // The whole favourites list, not just the new entry, is serialised and written
                    // under one key.
                    PreferenceListWriter.saveList(new Gson(), activity.favoriteItems, activity.settingsPrefs.edit(), StringLookup.decode(-38827863906514L));
                    // The toast text is the entry's decoded field followed by a fixed suffix.
                    ToastHelper.showToast(activity.getApplicationContext(), MapStringReader.getDecodedString(-38840748808402L, activity.seriesItems.get(position)).concat(StringLookup.decode(-38862223644882L)));
                    // vibrate takes its duration in milliseconds.
                    activity.vibrator.vibrate(100);
                }
                // This runs after either branch, so a press on a duplicate still vibrates.
                activity.vibrator.vibrate(100);
                // Returning true consumes the long press, so the click listener does not also open
                // the info screen.
                return true;
            }
        });

        activity.loadingLayout.setVisibility(View.GONE);
        // The count uses the size of the list after filtering.
        activity.countText.setText(activity.getString(R.string.all_series
        ).concat(StringLookup.decode(-40163598735570L).concat(
                String.valueOf(activity.seriesItems.size()).concat(StringLookup.decode(-40176483637458L)))));
        // The controls are enabled here only after the list, the cache and the grid are all in
        // place.
        activity.allButton.setEnabled(true);
        activity.favoritesButton.setEnabled(true);
        activity.categoryList.setEnabled(true);
        activity.searchImage.setEnabled(true);
    }

    /**
     * A failed request changes nothing: the loading layout stays visible and the controls stay as
     * they were.
     */
    @Override
    public void onFailure(String url, String result) {
    }
}
