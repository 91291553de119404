/*
 * Serves as the main menu's banner ad listener and overrides only onAdFailedToLoad, leaving the
 * other AdListener callbacks as inherited.
 */
package app.ui;

import com.google.android.gms.ads.AdListener;
import com.obmemex.mavenxc.MainMenuActivity;

public class MainMenuBannerAdListener extends AdListener {
    public MainMenuBannerAdListener(MainMenuActivity activity) {
    }

    /**
     * A failed banner load is ignored, and the activity argument is not kept.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
