/*
 * Selects the live tab on the players screen. It highlights firstLabel, turns the other three
 * labels black, sets playerKey to "player_l" and streamType to "live", and rebinds playerList with
 * a new PlayerAdapter over the same players list.
 */
package com.obmemex.mavenxc;

import android.graphics.Color;
import android.view.View;

public class PlayersLiveTabListener implements View.OnClickListener {
	public final PlayersActivity playersActivity;

	public PlayersLiveTabListener(final PlayersActivity playersActivity) {
		this.playersActivity = playersActivity;
	}

	@Override
	public void onClick(View _view) {
		playersActivity.firstLabel.setBackgroundColor(-14606047);
		playersActivity.thirdLabel.setBackgroundColor(Color.BLACK);
		playersActivity.fourthLabel.setBackgroundColor(Color.BLACK);
		playersActivity.secondLabel.setBackgroundColor(Color.BLACK);
		// Both fields are set before the adapter is rebuilt, so the rows it draws see the new
		// values.
		playersActivity.playerKey = "player_l";
		playersActivity.streamType = "live";
		playersActivity.playerList.setAdapter(playersActivity.new PlayerAdapter(playersActivity.players));
	}
}
