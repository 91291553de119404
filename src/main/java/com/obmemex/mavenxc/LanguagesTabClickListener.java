/*
 * Rebinds listView to a new LanguagesAdapter over activity.languages on each click.
 */
package com.obmemex.mavenxc;

import android.view.View;

public class LanguagesTabClickListener implements View.OnClickListener  {

	public final LanguagesActivity activity;

    @Override
    public void onClick(View v) {
				activity.listView.setAdapter(activity. new LanguagesAdapter(activity.languages));
	}

	public LanguagesTabClickListener(LanguagesActivity activity) {
		this.activity = activity;
	}
}
