/*
 * Handles a long press on the favourites grid: it vibrates, drops the pressed entry and rebinds
 * favouritesList with a fresh GridPosterAdapter.
 */
package com.obmemex.mavenxc;

import android.view.View;
import android.widget.AdapterView;

/**
 * Removes the entry from gridItems in memory only. Nothing is written to historyPrefs.
 */
public class VodFavouriteLongClickListener implements AdapterView.OnItemLongClickListener {
	public final VodActivity vodActivity;

	public VodFavouriteLongClickListener(final VodActivity vodActivity) {
		this.vodActivity = vodActivity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
		vodActivity.vibrator.vibrate(100);
		// position indexes gridItems, which holds only while favouritesList's adapter is built
		// over that same list.
		vodActivity.gridItems.remove(position);
		vodActivity.favouritesList.setAdapter(vodActivity. new GridPosterAdapter(vodActivity.gridItems));
		// Returning true consumes the long press, so no ordinary click follows it.
		return true;
	}

}
