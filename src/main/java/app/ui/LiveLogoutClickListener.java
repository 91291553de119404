/*
 * Handles the logout click on the live screen: pauses the player, shows a short message, then
 * reuses the activity's intent to open the login screen.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.LiveActivity;
import com.obmemex.mavenxc.LoginActivity;

import strings.StringLookup;

public class LiveLogoutClickListener implements View.OnClickListener {

    public final LiveActivity activity;

    @Override
    public void onClick(View v) {
        // Playback is paused before leaving the screen, so the stream does not keep playing.
        activity.player.setPlayWhenReady(false);
        ToastHelper.showToast(activity.getApplicationContext(), StringLookup.get(-645604645074L));
        // setClass changes only the target, so any extras already on this intent go to login.
        activity.intent.setClass(activity.getApplicationContext(), LoginActivity.class);
        activity.startActivity(activity.intent);
    }

    public LiveLogoutClickListener(LiveActivity activity) {
        this.activity = activity;
    }
}
