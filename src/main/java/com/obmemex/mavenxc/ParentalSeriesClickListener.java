/*
 * Switches the parental control screen to its series section. It builds a get_series_categories
 * URL from server_url, username and password in infoPrefs, sends it as a GET tagged b\n, and
 * routes the reply to responseCallback. It then records the section and updates the labels.
 */
package com.obmemex.mavenxc;

import android.view.View;

public class ParentalSeriesClickListener implements View.OnClickListener {
        public final ParentalControlActivity activity;

        public ParentalSeriesClickListener(ParentalControlActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Load series categories
            activity.httpRequester.request(
                    "GET",
                    activity.infoPrefs.getString("server_url", "").concat("/player_api.php?action=get_series_categories&username=".concat(activity.infoPrefs.getString("username", "").concat("&").concat("password=".concat(activity.infoPrefs.getString("password", ""))))),
                    "b\n",
                    activity.responseCallback
            );
            // The suffix _s marks series as the active section in shared activity state that the
            // live and vod listeners also overwrite.
            activity.keySuffix = "_s";
            // Only the second label gets the 0xFF212121 shade; the rest are reset to black.
            activity.secondLabel.setBackgroundColor(0xFF212121);
            activity.firstLabel.setBackgroundColor(0xFF000000);
            activity.thirdLabel.setBackgroundColor(0xFF000000);
            activity.fourthLabel.setBackgroundColor(0xFF000000);
            // The category list becomes visible and the password panel is hidden.
            activity.categoryList.setVisibility(View.VISIBLE);
            activity.passwordPanel.setVisibility(View.GONE);
        }
    }
