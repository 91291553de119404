/*
 * Switches the players screen to its VOD tab. It highlights the third label, blackens the others,
 * sets playerKey and streamType for later player choices, and rebinds playerList.
 */
package com.obmemex.mavenxc;

import android.view.View;

public class VodsTabClickListener implements View.OnClickListener {

	public final PlayersActivity activity;

	@Override
	public void onClick(View v) {
		activity.thirdLabel.setBackgroundColor(0xff212121);
		activity.secondLabel.setBackgroundColor(0xff000000);
		activity.firstLabel.setBackgroundColor(0xff000000);
		activity.fourthLabel.setBackgroundColor(0xff000000);
		activity.playerKey = "player_v";
		activity.streamType = "vods";
		activity.playerList.setAdapter(activity.new PlayerAdapter(activity.players));
	}

	public VodsTabClickListener(PlayersActivity activity) {
		this.activity = activity;
	}
}
