/*
 * On a click, reloads the activity's item list from a JSON string stored in historyPrefs and
 * rebuilds the poster grid from it. The parsed list goes into activity.vods, which the grid
 * adapter and both item listeners index by position. A tap copies two intent extras and three
 * fields of the tapped item into activity.launchIntent, then opens VodInfoActivity. A long press
 * builds a params map and appends it to activity.gridItems, saving the list to historyPrefs unless
 * one field of the item already appears in the stored string. Finally the title shows the list's
 * size.
 */
package com.obmemex.mavenxc;

import android.view.View;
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

import strings.StringLookup;
import app.ui.IntentExtraCopier;
import app.ui.IntentExtras;
import app.ui.MapStringReader;
import app.ui.MapValueCopier;
import app.ui.PreferenceListWriter;
import app.ui.ToastHelper;

public class AllVodsClickListener implements View.OnClickListener {
        /**
         * The activity whose fields this listener reads and replaces; all state lives there.
         */
        public final VodActivity activity;

        public AllVodsClickListener(VodActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The stored string has one substring replaced before parsing. When the key is absent,
            // the getString default is what gets parsed. Gson yields an ArrayList of HashMaps, and
            // JSON numbers inside them come back as Double.
            activity.vods = new Gson().fromJson(
                    activity.historyPrefs.getString(StringLookup.decode(-61810233907410L), StringLookup.decode(-61827413776594L)).replace(StringLookup.decode(-61831708743890L), StringLookup.decode(-61866068482258L)),
                    new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType()
            );
            // vodList gets a fresh adapter over the new list, and notifyDataSetChanged makes it
            // redraw.
            activity.vodList.setAdapter(activity.new PosterAdapter(activity.vods));
            ((BaseAdapter) activity.vodList.getAdapter()).notifyDataSetChanged();
            // Update the entire grid
            LinearLayout parent = activity.findViewById(R.id.linear10);
            // The previous grid in linear10 is removed and a new GridView is built, so listeners
            // from an earlier click do not stay attached.
            parent.removeAllViews();
            GridView gridView = new GridView(activity);
            // Friction four times the system default makes flings stop sooner.
            gridView.setFriction(ViewConfiguration.getScrollFriction() * 4);
            gridView.setFastScrollEnabled(false);
            gridView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            // Five columns, with STRETCH_COLUMN_WIDTH sharing the row width among them after the
            // 5-pixel gaps.
            gridView.setNumColumns(5);
            gridView.setColumnWidth(AbsListView.LayoutParams.MATCH_PARENT);
            gridView.setVerticalSpacing(5);
            gridView.setHorizontalSpacing(5);
            gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            // The grid gets its own PosterAdapter over the same vods list, so a grid position is
            // also an index into activity.vods.
            gridView.setAdapter(activity.new PosterAdapter(activity.vods));
            parent.addView(gridView);
            // categoryList is reset to the activity's current categories.
            activity.categoryList.setAdapter(activity.new CategoryAdapter(activity.categories));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Extras are written into the shared activity.launchIntent. A value put by an
                    // earlier tap stays on it unless a later put uses the same key.
                    IntentExtraCopier.copyExtra(-60487383980242L, activity.getIntent(), activity.launchIntent, StringLookup.decode(-60448729274578L));
                    IntentExtraCopier.copyExtra(-60564693391570L, activity.getIntent(), activity.launchIntent, StringLookup.decode(-60526038685906L));
                    // Three values from the tapped entry, vods.get(position), are mapped into the
                    // intent before VodInfoActivity is started with it.
                    IntentExtras.putMappedExtra(-60633412868306L, activity.vods.get(position), activity.launchIntent, StringLookup.decode(-60603348097234L));
                    IntentExtras.putMappedExtra(-60719312214226L, activity.vods.get(position), activity.launchIntent, StringLookup.decode(-60676362541266L));
                    IntentExtras.putMappedExtra(-60792326658258L, activity.vods.get(position), activity.launchIntent, StringLookup.decode(-60770851821778L));
                    activity.launchIntent.setClass(activity.getApplicationContext(), VodInfoActivity.class);
                    activity.startActivity(activity.launchIntent);
                }
            });

            gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    // A new map on each press, so the map appended to gridItems is not changed by
                    // later presses.
                    activity.params = new HashMap<>();
                    MapValueCopier.copyValue(-60835276331218L, activity.vods.get(position), activity.params, StringLookup.decode(-60813801494738L));
                    MapValueCopier.copyValue(-60908290775250L, activity.vods.get(position), activity.params, StringLookup.decode(-60856751167698L));
                    MapValueCopier.copyValue(-61002780055762L, activity.vods.get(position), activity.params, StringLookup.decode(-60959830382802L));
                    MapValueCopier.copyValue(-61131629074642L, activity.vods.get(position), activity.params, StringLookup.decode(-61045729728722L));
                    // This value joins a string extra from the launching intent with a configPrefs
                    // string. If the extra is missing, getStringExtra returns null and the concat
                    // throws.
                    activity.params.put(StringLookup.decode(-61217528420562L), activity.getIntent().getStringExtra(StringLookup.decode(-61247593191634L)).concat(activity.configPrefs.getString(StringLookup.decode(-61286247897298L), StringLookup.decode(-61333492537554L))));
                    // The value is searched as Gson writes it, quotes included, so only a whole
                    // stored value matches.
                    if (activity.historyPrefs.getString(StringLookup.decode(-61337787504850L), StringLookup.decode(-61350672406738L)).contains(new Gson().toJson(activity.vods.get(position).get(StringLookup.decode(-61354967374034L)).toString()))) {
                        ToastHelper.showToast(activity.getApplicationContext(), StringLookup.decode(-61376442210514L));
                    } else {
                        // The map is appended to gridItems, and the whole list is handed to
                        // PreferenceListWriter together with a historyPrefs editor.
                        activity.gridItems.add(activity.params);
                        PreferenceListWriter.saveList(new Gson(), activity.gridItems, activity.historyPrefs.edit(), StringLookup.decode(-61612665411794L));
                        // The toast joins one decoded value from the entry with a fixed suffix.
                        ToastHelper.showToast(activity.getApplicationContext(), MapStringReader.getDecodedString(-61625550313682L, activity.vods.get(position)).concat(StringLookup.decode(-61647025150162L)));
                        activity.vibrator.vibrate(100);
                    }
                    activity.vibrator.vibrate(100);
                    // Returning true consumes the long press, so no item click fires after it.
                    return true;
                }
            });

            // The title is the all_vods string followed by decoded pieces placed around
            // vods.size().
            activity.titleText.setText(activity.getString(R.string.all_vods).concat(StringLookup.decode(-61909018155218L)).concat(StringLookup.decode(-61917608089810L).concat(String.valueOf(activity.vods.size()).concat(StringLookup.decode(-61930492991698L)))));
        }
    }
