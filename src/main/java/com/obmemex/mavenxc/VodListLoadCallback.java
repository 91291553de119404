/*
 * Handles the VOD list response. The body goes through four text replacements and is parsed into a
 * list of maps, and entries flagged in watchedPrefs are dropped. Rewritten copies of the raw body
 * go into historyPrefs and settingsPrefs. A five-column GridView over the remaining entries then
 * replaces the contents of linear10: a tap opens VodInfoActivity, and a long press adds the entry
 * to gridItems unless it is already stored. Last, the loading panel is hidden and the tab buttons,
 * category list and search icon are enabled.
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
import app.ui.MapStringReader;
import app.ui.MapValueCopier;
import app.ui.PreferenceListWriter;
import app.ui.ToastHelper;
import strings.StringLookup;

	public class VodListLoadCallback implements ApiRequester.ResponseCallback {
	
		public final VodActivity activity;
	
		@Override
		public void onSuccess(String tag, String response) {
			// The replacements run in order, each on the previous result, so a later one also sees
			// text produced by an earlier one.
			activity.vods = new Gson().fromJson(((((response.replace(StringLookup.lookup(-67952037140690L), StringLookup.lookup(-68033641519314L))).replace(StringLookup.lookup(-68110950930642L), StringLookup.lookup(-68145310669010L))).replace(StringLookup.lookup(-68188260341970L), StringLookup.lookup(-68231210014930L))).replace(StringLookup.lookup(-68278454655186L), StringLookup.lookup(-68347174131922L))),
										  new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType()
								                    );
			// currentIndex starts at the last element and totalCount fixes the number of passes,
			// so removing from the back never shifts entries still to be checked.
			activity.currentIndex = activity.vods.size() - 1;
			activity.totalCount = activity.vods.size();
			// Walks the list backwards, dropping entries flagged in watchedPrefs
			for (int i = 0; i < (int) activity.totalCount; i++) {
				// The key is a decoded field of the entry plus a fixed suffix. A missing key
				// yields the default, which is then compared against the flagged value.
				if (activity.watchedPrefs.getString(MapStringReader.getDecodedString(-68656411777234L, activity.vods.get((int) activity.currentIndex)).concat(StringLookup.lookup(-68707951384786L)), StringLookup.lookup(-68720836286674L)).equals(StringLookup.lookup(-68725131253970L))) {
					activity.vods.remove((int)(activity.currentIndex));
				}
				VodActivity.decrementIndex(activity);
			}
			// vodList gets its own adapter; the grid built below gets a separate one over the same
			// list.
			activity.vodList.setAdapter(activity.new PosterAdapter(activity.vods));
			// Both stores receive the response after its own replacement chain rather than the
			// filtered vods, so entries dropped above remain in what is saved.
			activity.historyPrefs.edit().putString(StringLookup.lookup(-68755196025042L),((((response.replace(StringLookup.lookup(-68772375894226L), StringLookup.lookup(-68853980272850L))).replace(StringLookup.lookup(-68931289684178L), StringLookup.lookup(-68965649422546L))).replace(StringLookup.lookup(-69008599095506L), StringLookup.lookup(-69051548768466L))).replace(StringLookup.lookup(-69098793408722L), StringLookup.lookup(-69167512885458L)))).commit();
			activity.settingsPrefs.edit().putString(StringLookup.lookup(-69352196479186L),((((response.replace(StringLookup.lookup(-69369376348370L), StringLookup.lookup(-69450980726994L))).replace(StringLookup.lookup(-69528290138322L), StringLookup.lookup(-69562649876690L))).replace(StringLookup.lookup(-69605599549650L), StringLookup.lookup(-69648549222610L))).replace(StringLookup.lookup(-69695793862866L), StringLookup.lookup(-69764513339602L)))).commit();
			// gridItems is read after the writes above, which commit synchronously, and later
			// grows with each long press.
			activity.gridItems = new Gson().fromJson(activity.historyPrefs.getString(StringLookup.lookup(-69966376802514L), StringLookup.lookup(-69979261704402L)),
										  new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType()
								                    );
			LinearLayout l1 = (LinearLayout) activity.findViewById(R.id.linear10);
			// Clearing linear10 first keeps repeated loads from stacking grids.
			l1.removeAllViews();
			final GridView g1 = new GridView(activity);
			// Four times the default friction makes flings stop sooner.
			g1.setFriction(ViewConfiguration.getScrollFriction() * 4);
			g1.setFastScrollEnabled(false);
			g1.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
			// The five columns share the width under STRETCH_COLUMN_WIDTH.
			g1.setNumColumns(5);
			g1.setColumnWidth(-1);
			g1.setVerticalSpacing(5);
			g1.setHorizontalSpacing(1);
			g1.setStretchMode(android.widget.GridView.STRETCH_COLUMN_WIDTH);
			// Both scroll callbacks only write verbose log lines.
			g1.setOnScrollListener(new AbsListView.OnScrollListener() {
				
					@Override
					public void onScroll(AbsListView _param1, int _param2, int _param3, int _param4) {
						android.util.Log.v(StringLookup.lookup(-66384374077650L), StringLookup.lookup(-66423028783314L));
					}
					@Override
					public void onScrollStateChanged(AbsListView _param1, int _param2) {
						android.util.Log.v(StringLookup.lookup(-66203985451218L), StringLookup.lookup(-66294179764434L));
					}
				});
			// An exception from building the adapter or adding the grid is caught and ignored, so
			// the status updates at the end still run even if no grid was added.
			try {
				g1.setAdapter(activity.new PosterAdapter(activity.vods));
				l1.addView(g1);
			} catch (Exception e) {
			}
			// The tapped position is used directly as an index into activity.vods.
			g1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> _parent, View _view,final int _position, long _id) {
								// Two extras come from the intent that started this screen, then
								// four from the tapped entry. All go onto the shared launchIntent,
								// so extras from an earlier tap stay unless overwritten.
								IntentExtraCopier.copyExtra(-66500338194642L, activity.getIntent(), activity.launchIntent, StringLookup.lookup(-66461683488978L));
								IntentExtraCopier.copyExtra(-66577647605970L, activity.getIntent(), activity.launchIntent, StringLookup.lookup(-66538992900306L));
								IntentExtras.putMappedExtra(-66646367082706L, activity.vods.get(_position), activity.launchIntent, StringLookup.lookup(-66616302311634L));
								IntentExtras.putMappedExtra(-66732266428626L, activity.vods.get(_position), activity.launchIntent, StringLookup.lookup(-66689316755666L));
								IntentExtras.putMappedExtra(-66805280872658L, activity.vods.get(_position), activity.launchIntent, StringLookup.lookup(-66783806036178L));
								IntentExtras.putMappedExtra( -66869705382098L, activity.vods.get(_position) , activity.launchIntent , StringLookup.lookup(-66826755709138L));
								activity.launchIntent.setClass(activity.getApplicationContext(), VodInfoActivity.class);
								activity.startActivity(activity.launchIntent);
							}
						});
					g1.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
							@Override
							public boolean onItemLongClick(AdapterView<?> _parent, View _view, int _position, long _id) {
								// Each long press gets a fresh map, so entries already added to
								// gridItems are not changed later.
								activity.params = new HashMap<>();
								MapValueCopier.copyValue(-66977079564498L, activity.vods.get(_position), activity.params, StringLookup.lookup(-66955604728018L));
								MapValueCopier.copyValue(-67050094008530L, activity.vods.get(_position), activity.params, StringLookup.lookup(-66998554400978L));
								MapValueCopier.copyValue(-67144583289042L, activity.vods.get(_position), activity.params, StringLookup.lookup(-67101633616082L));
								MapValueCopier.copyValue(-67273432307922L, activity.vods.get(_position), activity.params, StringLookup.lookup(-67187532962002L));
								// The launching intent must carry this string extra, because it is
								// concatenated directly with the configPrefs value.
								activity.params.put((StringLookup.lookup(-67359331653842L)),((activity.getIntent().getStringExtra(StringLookup.lookup(-67389396424914L))).concat((activity.configPrefs.getString((StringLookup.lookup(-67428051130578L)), (StringLookup.lookup(-67475295770834L)))))));
								// A search over the stored text, not a compare of each entry, for
								// the value as Gson writes it, quotes included.
								if (activity.historyPrefs.getString(StringLookup.lookup(-67479590738130L), StringLookup.lookup(-67492475640018L)).contains(new Gson().toJson(activity.vods.get(_position).get(StringLookup.lookup(-67496770607314L)).toString()))) {
									// When the entry is already stored, it only shows a toast and
									// writes nothing.
									ToastHelper.showToast(activity.getApplicationContext(), StringLookup.lookup(-67518245443794L));
								}
								else {
									// The entry is appended, and then the whole list is rewritten
									// to historyPrefs.
									activity.gridItems.add(activity.params);
									PreferenceListWriter.saveList(new Gson(), activity.gridItems, activity.historyPrefs.edit(), StringLookup.lookup(-67754468645074L));
									ToastHelper.showToast(activity.getApplicationContext(), MapStringReader.getDecodedString(-67767353546962L, activity.vods.get(_position)).concat(StringLookup.lookup(-67788828383442L)));
									activity.vibrator.vibrate(100);
								}
								// This vibration runs on both branches, so a new addition vibrates
								// twice.
								activity.vibrator.vibrate(100);
								// Returning true consumes the long press, so no click follows it.
								return true;
							}
						});
			
			activity.loadingPanel.setVisibility(View.GONE);
			// The count shown is of the filtered list, after flagged entries were removed.
			activity.titleText.setText(activity.getString(R.string.all_vods).concat(StringLookup.lookup(-69983556671698L)).concat((String.valueOf(activity.vods.size())).concat(StringLookup.lookup(-69996441573586L))));
			activity.allButton.setEnabled(true);
			activity.favouritesButton.setEnabled(true);
			activity.categoryList.setEnabled(true);
			activity.searchIcon.setEnabled(true);
			
		}

		/**
		 * A failed load leaves the loading panel shown and the controls in their current state.
		 */
		@Override
		public void onFailure(String tag, String response) {
		}
		  	
		public VodListLoadCallback(VodActivity activity) {
				this.activity = activity;
		}	
}
