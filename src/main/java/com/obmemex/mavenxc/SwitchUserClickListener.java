/*
 * Rebinds accountListView to a new AccountAdapter built from the activity's accounts list, so
 * every click redraws the list from its current contents.
 */
package com.obmemex.mavenxc;

import android.view.View;

public class SwitchUserClickListener implements View.OnClickListener {
        public final SwitchUserActivity activity;

        public SwitchUserClickListener(SwitchUserActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.accountListView.setAdapter(activity.new AccountAdapter(activity.accounts));
        }
    }
