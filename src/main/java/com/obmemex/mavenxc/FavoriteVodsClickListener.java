/*
 * Shows the favourite VOD view. The handler rebinds the category list and sets the title, then
 * either clears the poster container when a historyPrefs value equals a fixed string, or loads a
 * saved list from historyPrefs. That list is filtered in two passes, shown in a five-column grid
 * built in code, and its count is appended to the title. Tapping a grid item copies intent extras
 * and item fields into launchIntent and opens VodInfoActivity. Long-pressing an item removes it,
 * saves the shorter list back to historyPrefs and clicks favouritesButton again.
 */
package com.obmemex.mavenxc;

import android.view.View;
import android.view.ViewConfiguration;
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
import app.ui.PreferenceListWriter;
import app.ui.ToastHelper;
import app.ui.MapStringReader;
import strings.StringLookup;

public class FavoriteVodsClickListener implements View.OnClickListener {
	public final VodActivity vodActivity;

	public FavoriteVodsClickListener(final VodActivity vodActivity) {
		this.vodActivity = vodActivity;
	}

	@Override
	public void onClick(View _view) {
		vodActivity.categoryList.setAdapter(vodActivity.new CategoryAdapter(
				vodActivity.categories));
		vodActivity.titleText.setText(vodActivity.getString(R.string.fav_vods));
		// When this preference equals the given value, the container is emptied and the title
		// keeps no count.
		if (vodActivity.historyPrefs.getString(StringLookup.get(-62475953838290L), StringLookup.get(-62488838740178L)).equals(
				StringLookup.get(-62493133707474L))) {
			((LinearLayout) vodActivity.findViewById(R.id.linear10)).removeAllViews();
		}
		else {
			vodActivity.gridItems = (new Gson()).fromJson(vodActivity.historyPrefs.getString(StringLookup.get(-62497428674770L), StringLookup.get(-62510313576658L)),
					(new TypeToken<ArrayList<HashMap<String, Object>>>() {
					}).getType());
			// Any exception here, such as a null intent extra, ends filtering at that point and
			// keeps gridItems as far as it got.
			try {
				// Walks the favourites from the last index down, dropping filtered entries
				vodActivity.currentIndex = vodActivity.gridItems.size() - 1;
				vodActivity.totalCount = vodActivity.gridItems.size();
				// totalCount is fixed before the loop, so removals do not cut the number of
				// iterations short.
				for (int count = 0; count < (int) vodActivity.totalCount; count++) {
					// The first pass drops an item when its watchedPrefs entry, keyed by one item
					// field plus a suffix, equals the given value.
					if (vodActivity.watchedPrefs.getString((vodActivity.gridItems.get((int) (vodActivity.currentIndex))).get(StringLookup.get(-62514608543954L)).toString().concat(StringLookup.get(-62566148151506L)), StringLookup.get(-62579033053394L)).equals(
							StringLookup.get(-62583328020690L))) {
						vodActivity.gridItems.remove((int) (vodActivity.currentIndex));
					}
					VodActivity.decrementIndex(vodActivity);
				}
				// Both counters are reset to the trimmed size after the first pass, so the second
				// pass walks the shorter list.
				vodActivity.currentIndex = vodActivity.gridItems.size() - 1;
				vodActivity.totalCount = vodActivity.gridItems.size();
				for (int count_2 = 0; count_2 < (int) vodActivity.totalCount; count_2++) {
					// The second pass keeps only items whose field equals the intent extra joined
					// with a configPrefs value. A missing extra makes getStringExtra return null,
					// and the resulting exception is swallowed by the catch below.
					if (!vodActivity.getIntent().getStringExtra(StringLookup.get(-62613392791762L)).concat(vodActivity.configPrefs.getString(StringLookup.get(-62652047497426L), StringLookup.get(-62699292137682L))).equals(vodActivity.gridItems.get((int) (vodActivity.currentIndex)).get(StringLookup.get(-62703587104978L)).toString())) {
						vodActivity.gridItems.remove((int) (vodActivity.currentIndex));
					}
					VodActivity.decrementIndex(vodActivity);
				}
			}
			catch(Exception e){
			}
			try {
				vodActivity.vodList.setVisibility(View.GONE);
				// favouritesList and the grid get separate adapters over the same gridItems
				// list.
				vodActivity.favouritesList.setAdapter(vodActivity.new GridPosterAdapter(vodActivity.gridItems));
				LinearLayout list = (LinearLayout) vodActivity.findViewById(R.id.linear10);
				// Clearing the container first keeps repeated clicks from stacking one grid on
				// another.
				list.removeAllViews();
				GridView innerList = new GridView(vodActivity);
				// Five times the default friction makes flings stop sooner.
				innerList.setFriction(ViewConfiguration.getScrollFriction() * 5);
				innerList.setFastScrollEnabled(false);
				innerList.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
				// STRETCH_COLUMN_WIDTH widens the five columns to share the row's full width.
				innerList.setNumColumns(5);
				innerList.setColumnWidth(AbsListView.LayoutParams.MATCH_PARENT);
				innerList.setVerticalSpacing(5);
				innerList.setHorizontalSpacing(5);
				innerList.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
				innerList.setAdapter(vodActivity.new GridPosterAdapter(vodActivity.gridItems));
				list.addView(innerList);
				innerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
						// position indexes gridItems directly, which works because both adapters
						// are built over that same list. launchIntent is reused, so extras from
						// earlier taps stay unless the same keys are written again.
						IntentExtraCopier.copyExtra(-61977737631954L, vodActivity.getIntent(), vodActivity.launchIntent, StringLookup.get(-61939082926290L));
						IntentExtraCopier.copyExtra(-62055047043282L, vodActivity.getIntent(), vodActivity.launchIntent, StringLookup.get(-62016392337618L));
						IntentExtras.putMappedExtra(-62123766520018L, vodActivity.gridItems.get(position), vodActivity.launchIntent, StringLookup.get(-62093701748946L));
						IntentExtras.putMappedExtra(-62209665865938L, vodActivity.gridItems.get(position), vodActivity.launchIntent, StringLookup.get(-62166716192978L));
						IntentExtras.putMappedExtra(-62282680309970L, vodActivity.gridItems.get(position), vodActivity.launchIntent, StringLookup.get(-62261205473490L));
						IntentExtras.putMappedExtra(-62347104819410L, vodActivity.gridItems.get(position), vodActivity.launchIntent, StringLookup.get(-62304155146450L));
						vodActivity.launchIntent.setClass(vodActivity.getApplicationContext(), VodInfoActivity.class);
						vodActivity.startActivity(vodActivity.launchIntent);
					}
				});
				innerList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

					@Override
					public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
						LinearLayout list = (LinearLayout) vodActivity.findViewById(R.id.linear10);
						// The container is emptied before the removed item is dropped from the
						// list.
						list.removeAllViews();
						vodActivity.vibrator.vibrate(100);
						ToastHelper.showToast(vodActivity.getApplicationContext(), MapStringReader.getDecodedString(-62433004165330L, vodActivity.gridItems.get(position)).concat(StringLookup.get(-62454479001810L)).concat(vodActivity.getString(R.string.fav_del)));
						// The item is removed before saveList so the stored list no longer holds
						// it.
						vodActivity.gridItems.remove(position);
						PreferenceListWriter.saveList(new Gson(), vodActivity.gridItems, vodActivity.historyPrefs.edit(), StringLookup.get(-62463068936402L));
						vodActivity.favouritesList.setAdapter(vodActivity. new GridPosterAdapter(vodActivity.gridItems));
						GridView innerList = new GridView(vodActivity);
						innerList.setFriction(ViewConfiguration.getScrollFriction() * 5);
						innerList.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
						innerList.setNumColumns(5);
						innerList.setColumnWidth(AbsListView.LayoutParams.MATCH_PARENT);
						innerList.setVerticalSpacing(5);
						innerList.setHorizontalSpacing(5);
						innerList.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
						innerList.setAdapter(vodActivity. new GridPosterAdapter(vodActivity.gridItems));
						innerList.setFastScrollEnabled(false);
						list.addView(innerList);
						// performClick runs favouritesButton's click handler right away, so the
						// view refreshes from the list just saved.
						vodActivity.favouritesButton.performClick();
						// Returning true marks the long press as handled, so no item click follows
						// it.
						return true;
					}
				});
			}
			catch(Exception e){
			}
			// With 12 remaining items the title is fav_vods followed by the lookup prefix, "12"
			// and the lookup suffix. It is set even if a step above threw and was caught.
			vodActivity.titleText.setText(vodActivity.getString(R.string.fav_vods).concat(StringLookup.get(-62733651876050L).concat(String.valueOf(vodActivity.gridItems.size()).concat(StringLookup.get(-62746536777938L)))));
		}
	}

}
