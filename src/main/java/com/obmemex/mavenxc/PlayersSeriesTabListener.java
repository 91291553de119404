/*
 * Selects the series tab on the players screen. It highlights secondLabel, turns the other three
 * labels black, sets playerKey to "player_s" and streamType to "series", and rebinds playerList
 * with a new PlayerAdapter over the same players list.
 */
package com.obmemex.mavenxc;

import android.graphics.Color;
import android.view.View;

public class PlayersSeriesTabListener implements View.OnClickListener {
	public final PlayersActivity playersActivity;

	public PlayersSeriesTabListener(final PlayersActivity playersActivity) {
		this.playersActivity = playersActivity;
	}

	@Override
	public void onClick(View _view) {
		playersActivity.secondLabel.setBackgroundColor(-14606047);
		playersActivity.thirdLabel.setBackgroundColor(Color.BLACK);
		playersActivity.fourthLabel.setBackgroundColor(Color.BLACK);
		playersActivity.firstLabel.setBackgroundColor(Color.BLACK);
		// Both fields are set before the new adapter is attached, so its rows are drawn with the
		// series values.
		playersActivity.playerKey = "player_s";
		playersActivity.streamType = "series";
		playersActivity.playerList.setAdapter(playersActivity.new PlayerAdapter(playersActivity.players));
	}
}
