/*
 * Shows the favorite series for the current category and account when its view is tapped. It
 * parses a JSON list of maps from settingsPrefs and keeps only the entries whose field matches an
 * intent extra joined to an account preference. It then shows them in favoritesList and in a new
 * five-column GridView inside linear10. A tap copies extras into the shared infoIntent and opens
 * SeriesinfoActivity. A long press removes the favorite from the full stored list, saves it,
 * rebuilds the grid and clicks favoritesButton. Parse or lookup failures are swallowed, and the
 * count in countText is updated separately.
 */
package com.obmemex.mavenxc;

import android.view.View;
import android.view.ViewConfiguration;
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
import app.ui.PreferenceListWriter;
import app.ui.ToastHelper;

public class SeriesFavoriteClickListener implements View.OnClickListener {

	/**
	 * The activity supplying the preferences, views, lists and intents every step here uses.
	 */
	public final SeriesActivity activity;

	@Override
	public void onClick(View _view) {
		// The category list is reset to categoryItems on each tap, before any favorites are
		// loaded.
		activity.categoryList.setAdapter(activity.new CategoryAdapter(activity.categoryItems));
		activity.countText.setText(activity.getString(R.string.fav_series));
		// When this setting holds one fixed value, the favorites area is emptied and nothing is
		// loaded, so countText keeps the plain title set above.
		if (activity.settingsPrefs.getString(v5.a_2.a(-32694650607826L), v5.a_2.a(-32707535509714L)).equals(v5.a_2.a(-32711830477010L))) {
			((LinearLayout) activity.findViewById(R.id.linear10)).removeAllViews();
		} else {
			try {
				// The stored text goes through one fixed replace before parsing; the long-press
				// handler reads it the same way, so its maps compare equal to the ones here.
				activity.favoriteItems = new Gson().fromJson(activity.settingsPrefs.getString(v5.a_2.a(-32716125444306L), v5.a_2.a(-32729010346194L)).replace(v5.a_2.a(-32733305313490L), v5.a_2.a(-32784844921042L)), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
				// listIndex starts at the last index, and listSize is fixed before any removal, so
				// each original entry is visited once. With three entries the loop checks indices
				// 2, 1 and 0, and removing at the end leaves the lower indices valid.
				activity.listIndex = activity.favoriteItems.size() - 1;
				activity.listSize = activity.favoriteItems.size();
				// Walk the list backwards and drop favorites that belong to another category
				for (int index = 0; index < (int)(activity.listSize); index++) {
					// An entry is kept only if its field's text equals the intent extra followed
					// by the account preference. A missing extra or field throws, and the catch
					// below swallows it, so the grid is not built.
					if (!activity.getIntent().getStringExtra(v5.a_2.a(-32810614724818L)).concat(activity.accountPrefs.getString(v5.a_2.a(-32849269430482L), v5.a_2.a(-32896514070738L))).equals(activity.favoriteItems.get((int)activity.listIndex).get(v5.a_2.a(-32900809038034L)).toString())) {
						activity.favoriteItems.remove((int)(activity.listIndex));
					}
					activity.listIndex--;
				}
				// favoritesList and the grid get separate adapter instances over the same filtered
				// list.
				activity.favoritesList.setAdapter(activity.new FavoritePosterAdapter(activity.favoriteItems));
				LinearLayout linear = activity.findViewById(R.id.linear10);
				linear.removeAllViews();
				GridView gv = new GridView(activity);
				// Four times the default scroll friction makes flings stop sooner.
				gv.setFriction(ViewConfiguration.getScrollFriction() * 4);
				gv.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, GridView.LayoutParams.WRAP_CONTENT));
				// Five columns stretched to fill the width, with 5 px gaps both ways.
				gv.setNumColumns(5);
				gv.setColumnWidth(GridView.LayoutParams.MATCH_PARENT);
				gv.setVerticalSpacing(5);
				gv.setHorizontalSpacing(5);
				gv.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
				gv.setAdapter(activity.new FavoritePosterAdapter(activity.favoriteItems));
				linear.addView(gv);
				gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
							// infoIntent is reused on every tap. Each tap overwrites the same
							// twelve keys before starting the activity.
							IntentExtraCopier.copyExtra(-31809887344850L, activity.getIntent(), activity.infoIntent, v5.a_2.a(-31771232639186L));
							IntentExtraCopier.copyExtra(-31887196756178L, activity.getIntent(), activity.infoIntent, v5.a_2.a(-31848542050514L));
							// position indexes favoriteItems directly, which matches the grid
							// because the grid's adapter is built on that same list.
							IntentExtras.putMappedExtra(-31968801134802L, activity.favoriteItems.get(position), activity.infoIntent, v5.a_2.a(-31925851461842L));
							IntentExtras.putMappedExtra(-32067585382610L, activity.favoriteItems.get(position), activity.infoIntent, v5.a_2.a(-32011750807762L));
							IntentExtras.putMappedExtra(-32114830022866L, activity.favoriteItems.get(position), activity.infoIntent, v5.a_2.a(-32093355186386L));
							IntentExtras.putMappedExtra(-32157779695826L, activity.favoriteItems.get(position), activity.infoIntent, v5.a_2.a(-32136304859346L));
							IntentExtras.putMappedExtra(-32200729368786L, activity.favoriteItems.get(position), activity.infoIntent, v5.a_2.a(-32179254532306L));
							IntentExtras.putMappedExtra(-32260858910930L, activity.favoriteItems.get(position), activity.infoIntent, v5.a_2.a(-32222204205266L));
							IntentExtras.putMappedExtra(-32325283420370L, activity.favoriteItems.get(position), activity.infoIntent, v5.a_2.a(-32299513616594L));
							IntentExtras.putMappedExtra(-32376823027922L, activity.favoriteItems.get(position), activity.infoIntent, v5.a_2.a(-32351053224146L));
							IntentExtras.putMappedExtra(-32462722373842L, activity.favoriteItems.get(position), activity.infoIntent, v5.a_2.a(-32449837471954L));
							IntentExtras.putMappedExtra(-32582981458130L, activity.favoriteItems.get(position), activity.infoIntent, v5.a_2.a(-32514261981394L));
							activity.infoIntent.setClass(activity.getApplicationContext(), SeriesinfoActivity.class);
							activity.startActivity(activity.infoIntent);
						}
					});
				gv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
						@Override
						public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
							LinearLayout linear = activity.findViewById(R.id.linear10);
							linear.removeAllViews();
							// A 100 ms vibration confirms the long press.
							activity.vibrator.vibrate(100);
							ToastHelper.showToast(activity.getApplicationContext(), MapStringReader.getDecodedString(-32651700934866L, activity.favoriteItems.get(position)).concat(v5.a_2.a(-32673175771346L)).concat(activity.getString(R.string.fav_del)));
							// The in-memory list holds only this account's favorites, so the entry is
							// removed from the whole stored list, and that list is saved.
							ArrayList<HashMap<String, Object>> stored = new Gson().fromJson(activity.settingsPrefs.getString(v5.a_2.a(-32716125444306L), v5.a_2.a(-32729010346194L)).replace(v5.a_2.a(-32733305313490L), v5.a_2.a(-32784844921042L)), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
							// The inner remove takes the tapped entry out of the in-memory list
							// and returns it. The outer remove drops the first map in the stored
							// list with equal content, so if that list holds duplicates, only one
							// is removed.
							stored.remove(activity.favoriteItems.remove(position));
							PreferenceListWriter.saveList(new Gson(), stored, activity.settingsPrefs.edit(), v5.a_2.a(-32681765705938L));
							// Both views are rebuilt on the shortened list, so later positions
							// still line up with favoriteItems.
							activity.favoritesList.setAdapter(activity.new FavoritePosterAdapter(activity.favoriteItems));
							GridView gv = new GridView(activity);
							gv.setFriction(ViewConfiguration.getScrollFriction() * 4);
							gv.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, GridView.LayoutParams.WRAP_CONTENT));
							gv.setNumColumns(5);
							gv.setColumnWidth(GridView.LayoutParams.MATCH_PARENT);
							gv.setVerticalSpacing(5);
							gv.setHorizontalSpacing(5);
							gv.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
							gv.setAdapter(activity.new FavoritePosterAdapter(activity.favoriteItems));
							linear.addView(gv);
							// Runs whatever click listener favoritesButton holds, as if it had
							// been tapped.
							activity.favoritesButton.performClick();
							// Returning true consumes the long press, so the item click handler
							// does not also run.
							return true;
						}
					});
			} catch (Exception e) {
			}
			try {
				// This has its own try: if loading failed and favoriteItems is null, the title
				// stays as set above. With four favorites the text is the title, a fixed prefix, 4
				// and a fixed suffix.
				activity.countText.setText(activity.getString(R.string.fav_series).concat(v5.a_2.a(-32930873809106L).concat(String.valueOf(activity.favoriteItems.size()).concat(v5.a_2.a(-32943758710994L)))));
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Every handler dereferences the activity, so it must not be null.
	 */
	public SeriesFavoriteClickListener(SeriesActivity activity) {
		this.activity = activity;
	}
}
