package com.obmemex.mavenxc;

import android.content.SharedPreferences;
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

import strings.StringLookup;
import app.ui.IntentExtraCopier;
import app.ui.IntentExtras;
import app.ui.MapStringReader;
import app.ui.MapValueCopier;
import app.ui.PreferenceListWriter;
import app.ui.ToastHelper;

/**
 * Rebuilds the series grid from the list stored in settingsPrefs, then wires tap and long-press
 * actions onto its cells.
 */
public class SeriesGridClickListener implements android.view.View.OnClickListener {
	
	public final SeriesActivity activity;

public SeriesGridClickListener(final SeriesActivity activity) {
	this.activity = activity;
}
		@Override
		public void onClick(final View view) {
			// The category list gets a fresh adapter over categoryItems before seriesItems is reloaded, so
			// it shows whatever categoryItems holds at this moment.
			activity.categoryList.setAdapter(activity.new CategoryAdapter(activity.categoryItems));
			// Reload the series list stored as JSON in the preferences
			activity.seriesItems = new Gson().fromJson(activity.settingsPrefs.getString(StringLookup.lookup(-31638088653010L), StringLookup.lookup(-31668153424082L) ).replace(StringLookup.lookup(-31672448391378L), StringLookup.lookup(-31706808129746L) ), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType() );
			// seriesList and the grid below each get their own adapter over the same seriesItems list,
			// so reassigning seriesItems later would need both adapters reset.
			activity.seriesList.setAdapter(activity.new PosterAdapter(activity.seriesItems));
			((BaseAdapter)activity.seriesList.getAdapter()).notifyDataSetChanged();
			LinearLayout layout = activity.findViewById(R.id.linear10);
			// Clearing linear10 first keeps repeated clicks from stacking one grid per click.
			layout.removeAllViews();
			GridView gridView = new GridView(activity);
			// Four times the platform scroll friction makes a fling stop sooner than in a default
			// grid.
			gridView.setFriction(ViewConfiguration.getScrollFriction() * 4.0f);
			gridView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			gridView.setNumColumns(5);
			gridView.setColumnWidth(-1 );
			gridView.setVerticalSpacing(5 );
			gridView.setHorizontalSpacing(5 );
			// Five stretched columns share the row after the 5 px gaps, e.g. a 1000 px row gives
			// (1000 - 4 * 5) / 5 = 196 px per column.
			gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
			gridView.setAdapter(activity.new PosterAdapter(activity.seriesItems));
			layout.addView(gridView);
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
						// Position indexes seriesItems directly, so it must be the list the grid's
						// adapter shows. The shared infoIntent receives two extras from the
						// launching intent and ten from the tapped map.
						IntentExtraCopier.copyExtra(-29812727552210L, activity.getIntent(), activity.infoIntent, StringLookup.lookup(-29774072846546L));
						IntentExtraCopier.copyExtra(-29890036963538L, activity.getIntent(), activity.infoIntent, StringLookup.lookup(-29851382257874L));
						IntentExtras.putMappedExtra(-29971641342162L, activity.seriesItems.get(position), activity.infoIntent, StringLookup.lookup(-29928691669202L));
						IntentExtras.putMappedExtra(-30070425589970L, activity.seriesItems.get(position), activity.infoIntent, StringLookup.lookup(-30014591015122L));
						IntentExtras.putMappedExtra(-30117670230226L, activity.seriesItems.get(position), activity.infoIntent, StringLookup.lookup(-30096195393746L));
						IntentExtras.putMappedExtra(-30160619903186L, activity.seriesItems.get(position), activity.infoIntent, StringLookup.lookup(-30139145066706L));
						IntentExtras.putMappedExtra(-30203569576146L, activity.seriesItems.get(position), activity.infoIntent, StringLookup.lookup(-30182094739666L));
						IntentExtras.putMappedExtra(-30263699118290L, activity.seriesItems.get(position), activity.infoIntent, StringLookup.lookup(-30225044412626L));
						IntentExtras.putMappedExtra(-30328123627730L, activity.seriesItems.get(position), activity.infoIntent, StringLookup.lookup(-30302353823954L));
						IntentExtras.putMappedExtra(-30379663235282L, activity.seriesItems.get(position), activity.infoIntent, StringLookup.lookup(-30353893431506L));
						IntentExtras.putMappedExtra(-30465562581202L, activity.seriesItems.get(position), activity.infoIntent, StringLookup.lookup(-30452677679314L));
						IntentExtras.putMappedExtra(-30585821665490L, activity.seriesItems.get(position), activity.infoIntent, StringLookup.lookup(-30517102188754L));
						// infoIntent is reused, so extras from earlier uses stay on it unless
						// overwritten here.
						activity.infoIntent.setClass(activity.getApplicationContext(), SeriesinfoActivity.class);
						activity.startActivity(activity.infoIntent);
					}
				});
			gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
					@Override
					public boolean onItemLongClick(final AdapterView<?> parent, final View view, final int position, final long id) {
						// A new map on each press, because the previous favoriteEntry may already be
						// held in favorites.
						activity.favoriteEntry = new HashMap<>();
						MapValueCopier.copyValue(-30676015978706L, activity.seriesItems.get(position), activity.favoriteEntry, StringLookup.lookup(-30654541142226L));
						MapValueCopier.copyValue(-30740440488146L, activity.seriesItems.get(position), activity.favoriteEntry, StringLookup.lookup(-30697490815186L));
						MapValueCopier.copyValue(-30809159964882L, activity.seriesItems.get(position), activity.favoriteEntry, StringLookup.lookup(-30783390161106L));
						MapValueCopier.copyValue(-30856404605138L, activity.seriesItems.get(position), activity.favoriteEntry, StringLookup.lookup(-30834929768658L));
						MapValueCopier.copyValue(-30899354278098L, activity.seriesItems.get(position), activity.favoriteEntry, StringLookup.lookup(-30877879441618L));
						MapValueCopier.copyValue(-30959483820242L, activity.seriesItems.get(position), activity.favoriteEntry, StringLookup.lookup(-30920829114578L));
						MapValueCopier.copyValue(-31023908329682L, activity.seriesItems.get(position), activity.favoriteEntry, StringLookup.lookup(-30998138525906L));
						MapValueCopier.copyValue(-31122692577490L, activity.seriesItems.get(position), activity.favoriteEntry, StringLookup.lookup(-31049678133458L));
						MapValueCopier.copyValue(-31247246629074L, activity.seriesItems.get(position), activity.favoriteEntry, StringLookup.lookup(-31195707021522L));
						MapValueCopier.copyValue(-31367505713362L, activity.seriesItems.get(position), activity.favoriteEntry, StringLookup.lookup(-31298786236626L));
						// getStringExtra returns null when the launching intent lacks this extra,
						// and concat on it then throws.
						activity.favoriteEntry.put(StringLookup.lookup(-31436225190098L), activity.getIntent().getStringExtra(StringLookup.lookup(-31466289961170L)).concat(activity.accountPrefs.getString(StringLookup.lookup(-31504944666834L), StringLookup.lookup(-31552189307090L) )));
						// Add the item to the saved favourites unless it is already there
						if(activity.settingsPrefs.getString(StringLookup.lookup(-31556484274386L), StringLookup.lookup(-31569369176274L) ).contains(new Gson().toJson(activity.seriesItems.get(position).get(StringLookup.lookup(-31573664143570L)).toString()))){
							// The value is matched as a whole quoted value in the stored text, so a
							// longer value that contains it does not count as already saved.
							ToastHelper.showToast(activity.getApplicationContext(), activity.getString(R.string.dup_fav));
						}
						else {
							// The stored list is read again, since the favourites view may have left
							// only this account's entries in favoriteItems.
							activity.favoriteItems = new Gson().fromJson(activity.settingsPrefs.getString(StringLookup.lookup(-31556484274386L), "[]"), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
							activity.favoriteItems.add(activity.favoriteEntry);
							SharedPreferences.Editor editor = activity.settingsPrefs.edit();
							// The whole favorites list is written back after each add.
							PreferenceListWriter.saveList(new Gson(), activity.favoriteItems, editor, StringLookup.lookup(-31595138980050L));
							ToastHelper.showToast(activity.getApplicationContext(), MapStringReader.getDecodedString(-31608023881938L, activity.seriesItems.get(position)).concat(StringLookup.lookup(-31629498718418L)).concat(activity.getString(R.string.added_fav) ));
							activity.vibrator.vibrate(100);
						}
						// This runs for both outcomes, so a duplicate press still vibrates for 100
						// ms.
						activity.vibrator.vibrate(100);
						// Returning true consumes the long press so no tap click follows it.
						return true;
					}
				});
			try {
				// Any exception here is swallowed and the label keeps its previous text.
				activity.countText.setText(activity.getString(R.string.all_series).concat(StringLookup.lookup(-31749757802706L).concat(String.valueOf(activity.seriesItems.size()).concat(StringLookup.lookup(-31762642704594L)))));
			}catch (Exception e) {}
		}
	}
