/*
 * Filters the stored VOD list to one category when a category row is clicked. It reparses the list
 * from historyPrefs into vodActivity.vods, then walks it from the last index down using the shared
 * currentIndex. Each item whose category text does not contain the selected one is removed. The
 * result goes to vodList and into a fresh five-column GridView inside linear10. A click on that
 * grid opens VodInfoActivity, and a long click saves a favourite back into historyPrefs. The title
 * then gets a value from the category row plus the item count.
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

import app.ui.IntentExtraCopier;
import app.ui.IntentExtras;
import app.ui.MapValueCopier;
import app.ui.PreferenceListWriter;
import app.ui.ToastHelper;
import app.ui.MapStringReader;
import strings.StringLookup;

/**
 * On a category click, reloads the VOD list from historyPrefs, keeps that category's items and
 * shows them in a five-column grid.
 */
public class VodCategoryClickListener implements AdapterView.OnItemClickListener {
	/**
	 * All state the listener reads and writes lives on this activity, so vods, currentIndex and
	 * itemCategory are shared with any other code using the same activity.
	 */
	public final VodActivity vodActivity;

	public VodCategoryClickListener(final VodActivity vodActivity) {
		this.vodActivity = vodActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// Parsing afresh on every click makes each category start from the full stored list rather
		// than from the previous filter's result; one text replacement runs on the stored JSON
		// before parsing.
		vodActivity.vods = (new Gson()).fromJson(vodActivity.historyPrefs.getString(StringLookup.get(-64090861541586L), StringLookup.get(-64108041410770L)).replace(StringLookup.get(-64112336378066L), StringLookup.get(-64146696116434L)), (new TypeToken<ArrayList<HashMap<String, Object>>>() {
		}).getType());
		// Example: with 10 stored items, lastPosition is 10 and currentIndex starts at 9.
		vodActivity.lastPosition = vodActivity.vods.size();
		// lastPosition fixes the number of passes before any removal changes the size.
		vodActivity.currentIndex = vodActivity.lastPosition - 1;
		// Walks the list from the end, keeping only items of the selected category
		int counter = 0;
		// Walking backwards means a removal shifts only items that were already visited, so none
		// is skipped: with items 0, 1, 2 and only 1 out of category, the passes visit 2, then 1
		// (removed), then 0.
		for (counter = 0; counter < (int) vodActivity.lastPosition; counter++) {
			try{
				// If this read fails, itemCategory is emptied, so the item is not kept for the
				// category.
				vodActivity.itemCategory = (vodActivity.vods.get((int) (vodActivity.currentIndex))).get(StringLookup.get(-64176760887506L)).toString();
			} catch(Exception e) {
				vodActivity.itemCategory = "";
			}
			// This is a substring match, so a category value contained in another item's value
			// also matches.
			if (!vodActivity.itemCategory.contains((vodActivity.categories.get(position)).get(StringLookup.get(-64228300495058L)).toString())) {
				try{
					// currentIndex is cast to int so that remove picks the item by position, not
					// by equality with an object.
					vodActivity.vods.remove((int) (vodActivity.currentIndex));
				} catch(Exception e) {
				}
			}
			// Runs once per pass whether or not an item was removed; the backward walk relies on
			// it moving currentIndex to the previous position.
			VodActivity.decrementIndex(vodActivity);
		}
		// Any exception while building the adapters or the grid is swallowed, leaving whatever was
		// already set up on screen.
		try{
			// vodList and the grid below each get their own adapter over the same vods list, so
			// both show the same filtered items.
			vodActivity.vodList.setAdapter(vodActivity. new PosterAdapter(vodActivity.vods));
			((BaseAdapter) (vodActivity.vodList.getAdapter())).notifyDataSetChanged();
			LinearLayout list = (LinearLayout) vodActivity.findViewById(R.id.linear10);
			// Clearing linear10 first keeps repeated category clicks from stacking several grids
			// in it.
			list.removeAllViews();
			// A new grid is built on every click; its listeners read vodActivity.vods when they
			// fire, not when they were created.
			GridView innerList = new GridView(vodActivity);
			// The friction here is four times the default. The favourites grid uses five.
			innerList.setFriction(ViewConfiguration.getScrollFriction() * 4);
			innerList.setFastScrollEnabled(false);
			innerList.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
			// Five columns with STRETCH_COLUMN_WIDTH, so the width is shared out among the columns
			// after the 5-pixel spacing.
			innerList.setNumColumns(5);
			innerList.setColumnWidth(AbsListView.LayoutParams.MATCH_PARENT);
			innerList.setVerticalSpacing(5);
			innerList.setHorizontalSpacing(5);
			innerList.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
			innerList.setAdapter(vodActivity. new PosterAdapter(vodActivity.vods));
			list.addView(innerList);
			innerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
					// This opens VodInfoActivity the same way as the favourites grid, but reads
					// from vods.
					IntentExtraCopier.copyExtra(-62793781418194L, vodActivity.getIntent(), vodActivity.launchIntent, StringLookup.get(-62755126712530L));
					IntentExtraCopier.copyExtra(-62871090829522L, vodActivity.getIntent(), vodActivity.launchIntent, StringLookup.get(-62832436123858L));
					// position is the grid's own index, which lines up with vods because the
					// grid's adapter was built over that same list.
					IntentExtras.putMappedExtra(-62939810306258L, vodActivity.vods.get(position), vodActivity.launchIntent, StringLookup.get(-62909745535186L));
					IntentExtras.putMappedExtra(-63025709652178L, vodActivity.vods.get(position), vodActivity.launchIntent, StringLookup.get(-62982759979218L));
					IntentExtras.putMappedExtra(-63098724096210L, vodActivity.vods.get(position), vodActivity.launchIntent, StringLookup.get(-63077249259730L));
					IntentExtras.putMappedExtra(-63163148605650L, vodActivity.vods.get(position), vodActivity.launchIntent, StringLookup.get(-63120198932690L));
					// launchIntent is a shared field reused on every click, so extras set for an
					// earlier item stay on it unless the same keys are written again.
					vodActivity.launchIntent.setClass(vodActivity.getApplicationContext(), VodInfoActivity.class);
					vodActivity.startActivity(vodActivity.launchIntent);
				}
			});
			innerList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

				@Override
				public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
					// A fresh map is created on every long click, so each favourite added is a
					// separate object.
					vodActivity.params = new HashMap<>();
					MapValueCopier.copyValue(-63270522788050L, vodActivity.vods.get(position), vodActivity.params, StringLookup.get(-63249047951570L));
					MapValueCopier.copyValue(-63343537232082L, vodActivity.vods.get(position), vodActivity.params, StringLookup.get(-63291997624530L));
					MapValueCopier.copyValue(-63438026512594L, vodActivity.vods.get(position), vodActivity.params, StringLookup.get(-63395076839634L));
					MapValueCopier.copyValue(-63566875531474L, vodActivity.vods.get(position), vodActivity.params, StringLookup.get(-63480976185554L));
					// This key joins the intent extra with a configPrefs value. The favourites
					// filter compares against the same combination.
					vodActivity.params.put(StringLookup.get(-63652774877394L), vodActivity.getIntent().getStringExtra(StringLookup.get(-63682839648466L)).concat(vodActivity.configPrefs.getString(StringLookup.get(-63721494354130L), StringLookup.get(-63768738994386L))));
					// The duplicate check searches the stored JSON text for the value as Gson writes
					// it, quotes included, so only a whole value matches. A match only shows a toast.
					if (vodActivity.historyPrefs.getString(StringLookup.get(-63773033961682L), StringLookup.get(-63785918863570L)).contains(new Gson().toJson((vodActivity.vods.get(position)).get(StringLookup.get(-63790213830866L)).toString()))) {
						ToastHelper.showToast(vodActivity.getApplicationContext(), StringLookup.get(-63811688667346L));
					}
					else {
						// The entry is added to the in-memory gridItems before saving, so the
						// stored list and gridItems agree after a successful add.
						vodActivity.gridItems.add(vodActivity.params);
						// The saved list is whatever gridItems holds at this moment, appended with
						// the new entry.
						PreferenceListWriter.saveList(new Gson(), vodActivity.gridItems, vodActivity.historyPrefs.edit(), StringLookup.get(-64047911868626L));
						ToastHelper.showToast(vodActivity.getApplicationContext(), MapStringReader.getDecodedString(-64060796770514L, vodActivity.vods.get(position)).concat(StringLookup.get(-64082271606994L)).concat(vodActivity.getString(R.string.added_fav)));
						vodActivity.vibrator.vibrate(100);
					}
					// Runs on both branches, so a new favourite gives two 100 ms vibrations and a
					// duplicate gives one.
					vodActivity.vibrator.vibrate(100);
					// Returning true consumes the long press, so no item click follows it.
					return true;
				}
			});
		}
		catch(Exception e) {
		}
		try{
			// The title is wrapped separately so that a failure here does not undo the grid that
			// is already shown.
			vodActivity.titleText.setText((vodActivity.categories.get(position)).get(StringLookup.get(-64279840102610L)).toString().concat(StringLookup.get(-64339969644754L).concat(String.valueOf(vodActivity.vods.size()).concat(StringLookup.get(-64352854546642L)))));
		} catch(Exception e) {
		}
	}

}
