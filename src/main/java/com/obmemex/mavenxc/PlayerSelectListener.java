/*
 * Stores the tapped player's package under the current playerKey, so the choice applies only to
 * the tab's stream type. It then names the player and stream type in a toast and rebinds
 * playerList.
 */
package com.obmemex.mavenxc;

import android.view.View;
import android.widget.AdapterView;

import app.ui.ToastHelper;

public class PlayerSelectListener implements AdapterView.OnItemClickListener {

	public final PlayersActivity activity;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// commit writes synchronously, so the choice is saved before the toast appears.
		activity.playerPrefs.edit().putString(activity.playerKey, activity.players.get(position).get("package").toString()).commit();
		ToastHelper.showToast(activity.getApplicationContext(), activity.players.get(position).get("name").toString().concat(" is now the deafult player for ").concat(activity.streamType));
		activity.playerList.setAdapter(activity.new PlayerAdapter(activity.players));
	}

	public PlayerSelectListener(PlayersActivity activity) {
		this.activity = activity;
	}
}
