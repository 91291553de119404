/*
 * Handles the download button on VodInfoActivity. It shows a toast, waits 2000 ms, then either
 * shows the activity's rewarded ad if it is loaded or starts a download. The download path builds
 * activity.downloadurl and activity.filename from appcfg strings and intent extras and starts a
 * VodInfoActivity.DownloadTask. It then swaps the download button for a progress button that can
 * cancel that task. All state lives on the activity, and the ad is reached through
 * RewardedVideoAdImpl's lock and remoteAd fields.
 */
package com.obmemex.mavenxc;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;

import adsupport.Logger;
import app.ui.FileUtils;
import app.ui.ToastHelper;
import codec.StringDecoder;
import app.ads.model.IRewardedVideoAd;
import app.ads.model.RewardedVideoAdImpl;

public class DelayedDownloadListener implements View.OnClickListener
{
    /**
     * The activity whose prefs, intent, ad and buttons this listener reads and changes.
     */
    public final VodInfoActivity activity;

    public DelayedDownloadListener(VodInfoActivity act){
        activity = act;
    }

    /**
     * Shows a toast, then after 2000 ms on the main thread either shows a loaded ad or starts the
     * download.
     */
    @Override
    public void onClick (View view){
        ToastHelper.showToast(activity.getApplicationContext(), StringDecoder.decode(-77306475911378L));
        // The Handler is bound to the main looper, so run and every button change in it happen on
        // the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run()
			{
				// Check whether the ad is loaded
				RewardedVideoAdImpl ad = (RewardedVideoAdImpl) activity.rewardedVideoAd;
				boolean loaded = false;
				// Ad state is read under the ad's lock. loaded stays false when there is no remote
				// ad or the call fails, which leads to the download.
				synchronized (ad.lock) {
					IRewardedVideoAd remoteAd = ad.remoteAd;
					if (remoteAd != null) {
						try {
							loaded = remoteAd.isLoaded();
						} catch (RemoteException e) {
							Logger.logError("#007 Could not call remote method.", e);
						}
					}
				}
				if (loaded) {
					// Show the ad
					RewardedVideoAdImpl shownAd = (RewardedVideoAdImpl) activity.rewardedVideoAd;
					// The ad is re-read under the lock. If it is gone by now, nothing is shown and
					// no download starts.
					synchronized (shownAd.lock) {
						IRewardedVideoAd remoteAd = shownAd.remoteAd;
						if (remoteAd != null) {
							try {
								remoteAd.show();
							} catch (RemoteException e) {
								// A show that throws is only logged. This branch then ends with
								// neither an ad shown nor a download started.
								Logger.logError("#007 Could not call remote method.", e);
							}
						}
					}
				}
				else {
					
					// Create the folder if it does not exist
					if (!FileUtils.isExistingDirectory(FileUtils.getExternalStorageRoot().concat(StringDecoder.decode(-76567741536466L)))) {
                        FileUtils.createDirectories(FileUtils.getExternalStorageRoot().concat(StringDecoder.decode(-76645050947794L)));
                    }
					// decoded value is not used
					StringDecoder.decode(-76722360359122L);
					// downloadUrl and fileName are built from the same sequence of prefs and
					// intent extras.
					activity.downloadurl = activity.appcfg.getString(StringDecoder.decode(-76739540228306L), StringDecoder.decode(-76786784868562L)).concat(StringDecoder.decode(-76791079835858L))
                            .concat(activity.appcfg.getString(StringDecoder.decode(-76825439574226L), StringDecoder.decode(-76864094279890L))).concat(StringDecoder.decode(-76868389247186L))
                            .concat(activity.appcfg.getString(StringDecoder.decode(-76876979181778L), StringDecoder.decode(-76915633887442L))).concat(StringDecoder.decode(-76919928854738L))
							.concat(activity.getIntent().getStringExtra(StringDecoder.decode(-76928518789330L)).replace(StringDecoder.decode(-76958583560402L), StringDecoder.decode(-76971468462290L))).concat(activity.getIntent().getStringExtra(StringDecoder.decode(-76980058396882L)));
					// fileName is assigned after the task is created but before execute starts it.
					VodInfoActivity.DownloadTask task = activity.new DownloadTask();
                    // filename joins three appcfg strings and two intent extras with fixed
                    // separators. If either extra is absent, getStringExtra returns null and
                    // replace or concat throws, ending run before execute is reached.
                    activity.filename = activity.appcfg.getString(StringDecoder.decode(-77023008069842L), StringDecoder.decode(-77070252710098L)).concat(StringDecoder.decode(-77074547677394L))
                            .concat(activity.appcfg.getString(StringDecoder.decode(-77108907415762L), StringDecoder.decode(-77147562121426L))).concat(StringDecoder.decode(-77151857088722L))
							.concat(activity.appcfg.getString(StringDecoder.decode(-77160447023314L), StringDecoder.decode(-77199101728978L))).concat(StringDecoder.decode(-77203396696274L))
							.concat(activity.getIntent().getStringExtra(StringDecoder.decode(-77211986630866L)).replace(StringDecoder.decode(-77242051401938L), StringDecoder.decode(-77254936303826L))).concat(activity.getIntent().getStringExtra(StringDecoder.decode(-77263526238418L)));
					// Download and play stay disabled while the download runs.
					task.execute(activity.downloadurl);
					// The progress button only becomes visible after execute, so a tap on it
					// always finds a started task.
					activity.btn_progress.setVisibility(View.VISIBLE);
					activity.btn_download.setVisibility(View.GONE);
					activity.btn_download.setEnabled(false);
					activity.btn_play.setEnabled(false);
					// The progress button now cancels the task. cancel(true) may interrupt it, and
					// the download and play buttons come back.
					activity.btn_progress.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View p1)
							{
								// The task captured here is the one this click started. A later
								// click creates and binds a new one.
								task.cancel(true);
								// The buttons are restored at once, without waiting for the task
								// to stop.
								activity.btn_download.setVisibility(View.VISIBLE);
								activity.btn_progress.setVisibility(View.GONE);
								activity.btn_download.setEnabled(true);
								activity.btn_play.setEnabled(true);
							}
						});
				}
			}
        }, 2000);
    }


}
