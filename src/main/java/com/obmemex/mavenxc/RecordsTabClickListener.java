/*
 * Switches the players screen to its records tab. It highlights the fourth label, blackens the
 * others, and sets playerKey and streamType, which PlayerSelectListener reads, then rebinds
 * playerList.
 */
package com.obmemex.mavenxc;

import android.view.View;

public class RecordsTabClickListener implements View.OnClickListener {

	public final PlayersActivity activity;

	@Override
	public void onClick(View v) {
		activity.thirdLabel.setBackgroundColor(0xff000000);
		activity.secondLabel.setBackgroundColor(0xff000000);
		activity.firstLabel.setBackgroundColor(0xff000000);
		activity.firstLabel.setBackgroundColor(0xff000000);
		activity.fourthLabel.setBackgroundColor(0xff212121);
		activity.playerKey = "player_r";
		activity.streamType = "records";
		activity.playerList.setAdapter(activity.new PlayerAdapter(activity.players));
	}

	public RecordsTabClickListener(PlayersActivity activity) {
		this.activity = activity;
	}
}
