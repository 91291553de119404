/*
 * vods, movedItem, currentIndex, totalCount, params and launchIntent are activity fields that this
 * handler overwrites. The two grid listeners read activity.vods when they fire, not a copy taken
 * at click time. Each click therefore leaves vodList and the new grid in linear10 showing the same
 * reordered list. A tap forwards fields of the item to VodInfoActivity, and a long press appends
 * it to the list saved in historyPrefs.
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

import java.util.HashMap;

import app.ui.IntentExtraCopier;
import app.ui.IntentExtras;
import app.ui.MapStringReader;
import app.ui.MapValueCopier;
import app.ui.PreferenceListWriter;
import app.ui.ToastHelper;
import strings.StringLookup;

/**
 * Reverses the VOD order, rebuilds the five-column grid inside linear10, and turns the menu icon
 * half a turn.
 */
public class VodReverseClickListener implements View.OnClickListener {

	/**
	 * The screen whose lists, views and preference stores this handler reads and changes.
	 */
	public final VodActivity activity;

	@Override
	public void onClick(View v) {
		// totalCount is fixed before the loop, so the item count stays the same while items are
		// appended and removed. Example: [A,B,C] becomes [C,B,A]. An empty list skips the loop.
		activity.currentIndex = activity.vods.size() - 1;
		activity.totalCount = activity.vods.size();
		// Walks backwards, moving each item to the end, which reverses the list
		for (int i = 0; i < (int) activity.totalCount; i++) {
			// movedItem is only a scratch slot on the activity; after the loop it holds the list's
			// original first item.
			activity.movedItem = activity.vods.get((int) activity.currentIndex);
			// Appending before removing leaves every index below currentIndex in place, so the
			// next step still finds its item.
			activity.vods.add(activity.movedItem);
			// Trace for [A,B,C]: index 2 gives [A,B,C,C] and then [A,B,C]; index 1 gives [A,C,B];
			// index 0 gives [C,B,A].
			activity.vods.remove((int) activity.currentIndex);
			VodActivity.decrementIndex(activity);
		}
		// vodList and the grid below each get their own PosterAdapter over the same vods list, so
		// both show the new order.
		activity.vodList.setAdapter(activity.new PosterAdapter(activity.vods));
		((BaseAdapter) activity.vodList.getAdapter()).notifyDataSetChanged();
		LinearLayout l1 = (LinearLayout) activity.findViewById(R.id.linear10);
		l1.removeAllViews();
		// A new grid is built on every click; removeAllViews first, so linear10 only ever holds
		// one grid.
		final GridView g1 = new GridView(activity);
		// Four times the platform scroll friction, so flings stop sooner.
		g1.setFriction(ViewConfiguration.getScrollFriction() * 4);
		g1.setFastScrollEnabled(false);
		g1.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		g1.setNumColumns(5);
		// Width comes from STRETCH_COLUMN_WIDTH spreading the five columns over the row.
		g1.setColumnWidth(-1);
		// Gaps of 5 pixels between rows and between columns.
		g1.setVerticalSpacing(5);
		g1.setHorizontalSpacing(5);
		g1.setStretchMode(android.widget.GridView.STRETCH_COLUMN_WIDTH);
		g1.setAdapter(activity.new PosterAdapter(activity.vods));
		l1.addView(g1);
		// The grid's positions follow activity.vods, so a tap reads the item at the same index in
		// that list.
		g1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> _parent, View _view,final int _position, long _id) {
					// launchIntent is reused across taps, so extras from an earlier tap stay
					// unless the same key is written again.
					IntentExtraCopier.copyExtra(-64507473369298L, activity.getIntent(), activity.launchIntent, StringLookup.lookup(-64468818663634L));
					IntentExtraCopier.copyExtra(-64584782780626L, activity.getIntent(), activity.launchIntent, StringLookup.lookup(-64546128074962L));
					// _position indexes activity.vods, which matches the grid only because the
					// adapter was built over that same list.
					IntentExtras.putMappedExtra(-64653502257362L, activity.vods.get(_position), activity.launchIntent, StringLookup.lookup(-64623437486290L));
					IntentExtras.putMappedExtra(-64739401603282L, activity.vods.get(_position), activity.launchIntent, StringLookup.lookup(-64696451930322L));
					IntentExtras.putMappedExtra(-64812416047314L, activity.vods.get(_position), activity.launchIntent, StringLookup.lookup(-64790941210834L));
					IntentExtras.putMappedExtra( -64876840556754L, activity.vods.get(_position) , activity.launchIntent , StringLookup.lookup(-64833890883794L));
					// The shared intent is retargeted on each tap and carries every extra written
					// to it so far.
					activity.launchIntent.setClass(activity.getApplicationContext(), VodInfoActivity.class);
					activity.startActivity(activity.launchIntent);
				}
			});
		g1.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
				@Override
				public boolean onItemLongClick(AdapterView<?> _parent, View _view, int _position, long _id) {
					// Long press stores two fields of the item in historyPrefs, unless the stored
					// text already holds the item's value, quoted as Gson writes it.
					activity.params = new HashMap<>();
					// params is a new map on each long press, so the entry added to gridItems
					// holds only these two copied fields and is not shared with an earlier entry.
					MapValueCopier.copyValue(-64984214739154L, activity.vods.get(_position), activity.params, StringLookup.lookup(-64962739902674L));
					MapValueCopier.copyValue(-65057229183186L, activity.vods.get(_position), activity.params, StringLookup.lookup(-65005689575634L));
					// A match anywhere in the stored text counts, in whichever stored field it
					// appears. A missing preference falls back to the default text.
					if (activity.historyPrefs.getString(StringLookup.lookup(-65108768790738L), StringLookup.lookup(-65121653692626L)).contains(new Gson().toJson(activity.vods.get(_position).get(StringLookup.lookup(-65125948659922L)).toString()))) {
						ToastHelper.showToast(activity.getApplicationContext(), StringLookup.lookup(-65147423496402L));
					}
					else {
						// The whole gridItems list is then written under one key, so the stored
						// copy follows the in-memory list.
						activity.gridItems.add(activity.params);
						PreferenceListWriter.saveList(new Gson(), activity.gridItems, activity.historyPrefs.edit(), StringLookup.lookup(-65383646697682L));
						// The toast is a field of the item followed by a fixed suffix.
						ToastHelper.showToast(activity.getApplicationContext(), MapStringReader.getDecodedString(-65396531599570L, activity.vods.get(_position)).concat(StringLookup.lookup(-65418006436050L)));
						activity.vibrator.vibrate(100);
					}activity.vibrator.vibrate(100);
					// Returning true consumes the long press, so the tap listener does not also
					// fire.
					return true;
				}
			});
		// Alternates 180 and 360; any other rotation becomes 180.
		activity.reverseIcon.setRotation(((float)(activity.reverseIcon.getRotation() == 180 ? 360 : 180)));
	}
	
	public VodReverseClickListener(VodActivity activity) {
		this.activity = activity;
	}
}
