/*
 * Filters the series poster grid as the user types. Each change reloads the full series list from
 * settingsPrefs, keeps the items whose name contains the typed text regardless of case, and
 * rebuilds both seriesList's adapter and a new five-column grid inside linear10. A tap on the grid
 * opens SeriesinfoActivity with extras taken from the launching intent and the tapped item, and a
 * long press saves the item to a favourites list kept as JSON in settingsPrefs. All working state
 * lives in fields of seriesActivity, and only onTextChanged does any work.
 */
package com.obmemex.mavenxc;

import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;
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
import strings.StringLookup;

public class SeriesSearchWatcher implements TextWatcher {
    public final SeriesActivity seriesActivity;

    public SeriesSearchWatcher(SeriesActivity seriesActivity) {
        this.seriesActivity = seriesActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s holds the field's whole current text, so each keystroke filters the full list from
        // scratch instead of narrowing the previous result.
        final String filterText = s.toString();

        // Reload seriesItems from preferences
        String itemsJson = seriesActivity.settingsPrefs.getString(
                StringLookup.lookup(-44626069756114L), StringLookup.lookup(-44656134527186L));
        ArrayList<HashMap<String, Object>> parsedList = new Gson().fromJson(
                itemsJson, new TypeToken<ArrayList<HashMap<String, Object>>>() {
                }.getType());
        // seriesItems becomes a fresh list, so adapters built on an earlier keystroke keep their own
        // list.
        seriesActivity.seriesItems = parsedList;

        // The pass count is fixed here, before any removal, so removals do not cut the loop short.
        // With 4 items, listIndex starts at 3.0 and four checks run, with decrementListIndex
        // called after each one.
        seriesActivity.itemCount = parsedList.size();
        seriesActivity.listIndex = seriesActivity.itemCount - 1.0;

        // Walk the list backwards so removals don't shift the items still to be checked
        for (int i = 0; i < (int) seriesActivity.itemCount; i++) {
            // itemName is a field shared with the activity and is overwritten on every pass.
            seriesActivity.itemName = MapStringReader.getDecodedString(-44660429494482L,
                    seriesActivity.seriesItems.get((int) seriesActivity.listIndex));
            // Matching is a case-insensitive substring test, so the filter "set" keeps "Sunset"
            // but drops "Sun". A name shorter than the filter is dropped at once, and an empty
            // filter keeps every item.
            if (filterText.length() <= seriesActivity.itemName.length() &&
                    seriesActivity.itemName.toLowerCase().contains(filterText.toLowerCase())) {
                // Keep the item
            } else {
                seriesActivity.seriesItems.remove((int) seriesActivity.listIndex);
            }
            // listIndex is moved through the activity's static helper rather than locally, because
            // it is a field of seriesActivity.
            SeriesActivity.decrementListIndex(seriesActivity);
        }

        // seriesList also gets a new adapter over the filtered list, so the list and the grid show
        // the same items.
        seriesActivity.seriesList.setAdapter(seriesActivity.new PosterAdapter(seriesActivity.seriesItems));
        ((BaseAdapter) seriesActivity.seriesList.getAdapter()).notifyDataSetChanged();
        LinearLayout layout = seriesActivity.findViewById(R.id.linear10);
        // Clearing the container drops the grid built on the previous keystroke so grids do not
        // pile up, and it removes any other child of linear10 as well.
        layout.removeAllViews();
        GridView gridView = new GridView(seriesActivity);
        // Four times the default scroll friction makes a fling stop sooner.
        gridView.setFriction(ViewConfiguration.getScrollFriction() * 4.0F);
        gridView.setNumColumns(5);
        gridView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        gridView.setColumnWidth(-1);
        gridView.setVerticalSpacing(5);
        gridView.setHorizontalSpacing(5);
        // The five columns widen to fill the row.
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        // The grid, the list and the listeners all index the same seriesItems list. A position from this
        // grid therefore maps to the filtered item the user tapped.
        gridView.setAdapter(seriesActivity.new PosterAdapter(seriesActivity.seriesItems));
        layout.addView(gridView);
        // Both listeners read seriesItems when the event fires, not when they are attached, so
        // they see whatever list the field holds at that moment.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // infoIntent is reused across taps. Every extra is written under the same key
                // each time, so a tap overwrites the previous item's values.
                IntentExtraCopier.copyExtra(-42547305584850L,
                        seriesActivity.getIntent(),
                        seriesActivity.infoIntent, StringLookup.lookup(-42508650879186L));
                IntentExtraCopier.copyExtra(-42624614996178L,
                        seriesActivity.getIntent(),
                        seriesActivity.infoIntent, StringLookup.lookup(-42585960290514L));
                IntentExtras.putMappedExtra(-42706219374802L, seriesActivity.seriesItems.get(
                        position), seriesActivity.infoIntent, StringLookup.lookup(-42663269701842L));
                IntentExtras.putMappedExtra(-42805003622610L, seriesActivity.seriesItems.get(
                        position), seriesActivity.infoIntent, StringLookup.lookup(-42749169047762L));
                IntentExtras.putMappedExtra(-42852248262866L, seriesActivity.seriesItems.get(
                        position), seriesActivity.infoIntent, StringLookup.lookup(-42830773426386L));
                IntentExtras.putMappedExtra(-42895197935826L, seriesActivity.seriesItems.get(
                        position), seriesActivity.infoIntent, StringLookup.lookup(-42873723099346L));
                IntentExtras.putMappedExtra(-42938147608786L, seriesActivity.seriesItems.get(
                        position), seriesActivity.infoIntent, StringLookup.lookup(-42916672772306L));
                IntentExtras.putMappedExtra(-42998277150930L, seriesActivity.seriesItems.get(
                        position), seriesActivity.infoIntent, StringLookup.lookup(-42959622445266L));
                IntentExtras.putMappedExtra(-43062701660370L, seriesActivity.seriesItems.get(
                        position), seriesActivity.infoIntent, StringLookup.lookup(-43036931856594L));
                IntentExtras.putMappedExtra(-43114241267922L, seriesActivity.seriesItems.get(
                        position), seriesActivity.infoIntent, StringLookup.lookup(-43088471464146L));
                IntentExtras.putMappedExtra(-43200140613842L, seriesActivity.seriesItems.get(
                        position), seriesActivity.infoIntent, StringLookup.lookup(-43187255711954L));
                // SeriesinfoActivity receives the eleven extras set above.
                seriesActivity.infoIntent.setClass(seriesActivity.getApplicationContext(),
                        SeriesinfoActivity.class);
                seriesActivity.startActivity(seriesActivity.infoIntent);
            }
        });

        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // A new map on each press, so the map already added to favoriteItems is not
                // overwritten by the next one.
                seriesActivity.favoriteEntry = new HashMap<>();
                // Ten values are copied from the pressed item into the new entry, and then one
                // more key ties the entry to the account.
                MapValueCopier.copyValue(-43273155057874L,
                        seriesActivity.seriesItems.get(position), seriesActivity.favoriteEntry, StringLookup.lookup(-43251680221394L));
                MapValueCopier.copyValue(-43337579567314L,
                        seriesActivity.seriesItems.get(position), seriesActivity.favoriteEntry, StringLookup.lookup(-43294629894354L));
                MapValueCopier.copyValue(-43406299044050L,
                        seriesActivity.seriesItems.get(position), seriesActivity.favoriteEntry, StringLookup.lookup(-43380529240274L));
                MapValueCopier.copyValue(-43453543684306L,
                        seriesActivity.seriesItems.get(position), seriesActivity.favoriteEntry, StringLookup.lookup(-43432068847826L));
                MapValueCopier.copyValue(-43496493357266L,
                        seriesActivity.seriesItems.get(position), seriesActivity.favoriteEntry, StringLookup.lookup(-43475018520786L));
                MapValueCopier.copyValue(-43556622899410L,
                        seriesActivity.seriesItems.get(position), seriesActivity.favoriteEntry, StringLookup.lookup(-43517968193746L));
                MapValueCopier.copyValue(-43621047408850L,
                        seriesActivity.seriesItems.get(position), seriesActivity.favoriteEntry, StringLookup.lookup(-43595277605074L));
                MapValueCopier.copyValue(-43719831656658L,
                        seriesActivity.seriesItems.get(position), seriesActivity.favoriteEntry, StringLookup.lookup(-43646817212626L));
                MapValueCopier.copyValue(-43844385708242L,
                        seriesActivity.seriesItems.get(position), seriesActivity.favoriteEntry, StringLookup.lookup(-43792846100690L));
                MapValueCopier.copyValue(-43964644792530L,
                        seriesActivity.seriesItems.get(position), seriesActivity.favoriteEntry, StringLookup.lookup(-43895925315794L));
                // The account tag is an extra from the launching intent joined directly, with no
                // separator, to a string from accountPrefs. The extra must be present, since
                // concat is called on it.
                seriesActivity.favoriteEntry.put(StringLookup.lookup(-44033364269266L), seriesActivity.
                        getIntent().getStringExtra(StringLookup.lookup(-44063429040338L)).concat(seriesActivity.
                        accountPrefs.getString(StringLookup.lookup(-44102083746002L),
                                StringLookup.lookup(-44149328386258L))));
                // Membership is a test on the stored text, not a lookup in favoriteItems. The value
                // found there as a whole quoted value counts as already saved.
                if (seriesActivity.settingsPrefs.getString(StringLookup.lookup(-44153623353554L),
                        StringLookup.lookup(-44166508255442L)).contains(new Gson().toJson(seriesActivity.seriesItems.get(position).get(
                        StringLookup.lookup(-44170803222738L)).toString()))) {
                    // The item is already saved, so a toast is shown and nothing is written.
                    ToastHelper.showToast(seriesActivity.getApplicationContext(),
                            StringLookup.lookup(-44192278059218L));
                }
                else {
                    // The whole list is written back under one key after each addition. It is read
                    // again first, since the favourites view may have left only this account's
                    // entries in favoriteItems.
                    seriesActivity.favoriteItems = new Gson().fromJson(seriesActivity.settingsPrefs.getString(
                            StringLookup.lookup(-44153623353554L), "[]"), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
                    seriesActivity.favoriteItems.add(seriesActivity.favoriteEntry);
                    SharedPreferences.Editor editor = seriesActivity.settingsPrefs.edit();
                    // The saved list keeps its stored order, with the new favourite last.
                    PreferenceListWriter.saveList(new Gson(),
                            seriesActivity.favoriteItems, editor, StringLookup.lookup(-44428501260498L));
                    // The confirmation names the item, read from its map through MapStringReader,
                    // followed by a looked-up suffix.
                    ToastHelper.showToast(seriesActivity.getApplicationContext(),
                            MapStringReader.getDecodedString(-44441386162386L,
                                    seriesActivity.seriesItems.get(position)).concat(StringLookup.lookup(-44462860998866L)));
                    seriesActivity.vibrator.vibrate(100);
                }
                // This buzz runs on both branches, so a long press on an already-saved item still
                // vibrates for 100 ms.
                seriesActivity.vibrator.vibrate(100);
                // Returning true consumes the long press, so the item click listener does not also
                // fire and open the info screen.
                return true;
            }
        });

        // The label shows the all-series text followed by the filtered count, so 12 matches put 12
        // between the two looked-up pieces.
        try {
            seriesActivity.countText.setText(seriesActivity.getString(R.string.all_series).concat(
                    StringLookup.lookup(-44681904330962L).concat(
                    String.valueOf(seriesActivity.seriesItems.size()).concat(StringLookup.lookup(-44694789232850L)))));
        } catch (Exception e) {
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
