package com.obmemex.mavenxc;

import android.text.Editable;
import android.text.TextWatcher;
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
import app.ui.MapStringReader;
import app.ui.MapValueCopier;
import app.ui.PreferenceListWriter;
import app.ui.ToastHelper;
import codec.StringDecoder;

/**
 * Filters the vod list on each text change and rebuilds both the list and the grid.
 */
public class SearchWatcher implements TextWatcher{
	// Declare Activity
	public final VodActivity vodActivity;
	
	public SearchWatcher(VodActivity vod) {
		vodActivity = vod;
	}
	
	/**
	 * The full list is reloaded from prefs on every change, so deleting characters widens the
	 * results again.
	 */
	@Override
	public void onTextChanged(CharSequence t, int start, int before, int count) {
			final String searchString;
			// Get characters entered in search editor
			searchString = t.toString();
			
			try {
				// If loading fails, vods keeps its previous contents because the exception is
				// swallowed.
				vodActivity.vods = new Gson().fromJson(vodActivity.historyPrefs.getString(StringDecoder.decode(-72792465283282L), StringDecoder.decode(-72809645152466L)), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
			} catch (Exception e) {
			}
			try {
				// set number of loops to items saved in vods
				vodActivity.lastPosition = vodActivity.vods.size();
			} catch (Exception e) {
				
			}
			try {
				// start looping from last item in ArrayList
				vodActivity.currentIndex = vodActivity.lastPosition - 1;
			} catch (Exception e) {
				
			}
			// iterate through the vods ArrayList and update ArrayList to fetch results that match search keywords.
			for (int p = 0; p < (int)vodActivity.lastPosition; p++) {
				try {
					// Get the searched value from list item
					vodActivity.searchedField = vodActivity.vods.get((int)(vodActivity.currentIndex)).get(StringDecoder.decode(-72813940119762L)).toString();
				} catch (Exception e) {
					
					try {
						// An item without the searched key is matched against this fallback value.
						// If even that fails, the loop stops and the remaining items are kept.
						vodActivity.searchedField = StringDecoder.decode(-72835414956242L);
					} catch (Exception e2) {
						break;
					}
				}
				try {
					// Keep list item only if the search string is contained in its value.
					if (!(searchString.length() <= vodActivity.searchedField.length() &&  vodActivity.searchedField.toLowerCase().contains(searchString.toLowerCase()))) {
						try {
							// remove entry from ArrayList
							vodActivity.vods.remove((int)(vodActivity.currentIndex));
						} catch (Exception e2) {
							
						}
					}
					// The index moves down whether or not the item was removed, which keeps it on
					// the next unvisited item.
					VodActivity.decrementIndex(vodActivity);
				} catch (Exception e) {
					
				}
			}
			try {
				// update ListView
				vodActivity.vodList.setAdapter(vodActivity.new PosterAdapter(vodActivity.vods));
				((BaseAdapter)vodActivity.vodList.getAdapter()).notifyDataSetChanged();
			} catch (Exception e) {
				
			}
			// A new grid replaces the old one on every change, with five columns and friction
			// quadrupled to slow flings.
			try {
				// update GridView
				
				// Always reset the view
				LinearLayout lin = (LinearLayout) vodActivity.findViewById(R.id.linear10);
				lin.removeAllViews();
				GridView gridview = new GridView(vodActivity);
				gridview.setFriction(ViewConfiguration.getScrollFriction() * 4);
				gridview.setFastScrollEnabled(false);
				gridview.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
				gridview.setNumColumns(5);
				gridview.setColumnWidth(AbsListView.LayoutParams.FILL_PARENT);
				gridview.setVerticalSpacing(5);
				gridview.setHorizontalSpacing(5);
				gridview.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
				// set adapter
				gridview.setAdapter(vodActivity.new PosterAdapter(vodActivity.vods));
				// add grid and set item click listener
				lin.addView(gridview);
				// pos indexes vods as filtered here, the same list the grid's adapter was built
				// from.
				gridview.setOnItemClickListener(new AdapterView.OnItemClickListener(){
						/**
	                     * Called when an item is clicked.
	                     *
	                     * @param parent
	                     *
	                     *  the {@link android.widget.AdapterView}
	                     *  where the click occurred
	                     * @param view
	                     *
	                     *  the {@link android.view.View}
	                     *  within the {@link android.widget.AdapterView}
	                     * @param pos     the integer index of the selected item
	                     * @param id      the row id of the selected item
	                     */
	                    @Override
	                    public void onItemClick (AdapterView < ? > parent, View view, int pos, long id)
	                    {
	                        // Send extras with new intent.
	                        IntentExtraCopier.copyExtra(-71576989538514L, vodActivity.getIntent(), vodActivity.launchIntent, StringDecoder.decode(-71538334832850L));
	                        IntentExtraCopier.copyExtra(-71654298949842L, vodActivity.getIntent(), vodActivity.launchIntent, StringDecoder.decode(-71615644244178L));
	                        IntentExtras.putMappedExtra(-71723018426578L, vodActivity.vods.get(pos), vodActivity.launchIntent, StringDecoder.decode(-71692953655506L));
	                        IntentExtras.putMappedExtra(-71808917772498L, vodActivity.vods.get(pos), vodActivity.launchIntent, StringDecoder.decode(-71765968099538L));
	                        IntentExtras.putMappedExtra(-71881932216530L, vodActivity.vods.get(pos), vodActivity.launchIntent, StringDecoder.decode(-71860457380050L));
	                        IntentExtras.putMappedExtra(-71946356725970L, vodActivity.vods.get(pos), vodActivity.launchIntent, StringDecoder.decode(-71903407053010L));
	                        // Open VodInfoActivity
	                        vodActivity.launchIntent.setClass(vodActivity.getApplicationContext(), VodInfoActivity.class);
	                        vodActivity.startActivity(vodActivity.launchIntent);
							
	                    }
						});
	                    // set on item long click event listener
	                    gridview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){
							@Override
							public boolean onItemLongClick (AdapterView<?>parent, View view, int pos, long id)
	                        {
								// A new map per long press keeps items already in gridItems from
								// being overwritten by later ones.
								vodActivity.params = new HashMap<>();
								MapValueCopier.copyValue(-72053730908370L, vodActivity.vods.get(pos), vodActivity.params, StringDecoder.decode(-72032256071890L));
								MapValueCopier.copyValue(-72126745352402L, vodActivity.vods.get(pos), vodActivity.params, StringDecoder.decode(-72075205744850L));
								MapValueCopier.copyValue(-72221234632914L, vodActivity.vods.get(pos), vodActivity.params, StringDecoder.decode(-72178284959954L));
								MapValueCopier.copyValue(-72350083651794L, vodActivity.vods.get(pos), vodActivity.params, StringDecoder.decode(-72264184305874L));
								vodActivity.params.put(StringDecoder.decode(-72435982997714L), vodActivity.getIntent().getStringExtra(StringDecoder.decode(-72466047768786L)).concat(vodActivity.configPrefs.getString(StringDecoder.decode(-72504702474450L), StringDecoder.decode(-72551947114706L))));
								// The duplicate check searches the stored prefs text for the value
								// as Gson writes it, quotes included, so only a whole value matches.
								if (vodActivity.historyPrefs.getString(StringDecoder.decode(-72556242082002L), StringDecoder.decode(-72569126983890L)).contains(new Gson().toJson(vodActivity.vods.get(pos).get(StringDecoder.decode(-72573421951186L)).toString())))
								{
									ToastHelper.showToast(vodActivity.getApplicationContext(), vodActivity.getString(R.string.dup_fav));
								}
								else {
								    vodActivity.gridItems.add(vodActivity.params);
									// The whole gridItems list is written back each time.
									PreferenceListWriter.saveList(new Gson(), vodActivity.gridItems, vodActivity.historyPrefs.edit(), StringDecoder.decode(-72594896787666L));
								    ToastHelper.showToast(vodActivity.getApplicationContext(), MapStringReader.getDecodedString(-72607781689554L, vodActivity.vods.get(pos)).concat(StringDecoder.decode(-72629256526034L)));
								    vodActivity.vibrator.vibrate(100);
								}
								// This runs in both branches, so a successful add vibrates twice.
								vodActivity.vibrator.vibrate(100);
								// Returning true consumes the long press so no click follows.
								return true;
							}
						});
						
						
			} catch (Exception e) {
				
			}
	}

	@Override
	public void beforeTextChanged(CharSequence t, int start, int count, int after) {
		
	}

	@Override
	public void afterTextChanged(Editable t) {
		
	}

}
