/*
 * Opens a tapped downloaded file, either in an external player or in the in-app ExoPlayerActivity.
 * The external player's package name is read from preferences. The listener uses the record list,
 * preferences and reusable intents held by DownloadsActivity. It writes the chosen file path back
 * to the activity's currentPath field.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.obmemex.mavenxc.DownloadsActivity;
import com.obmemex.mavenxc.ExoPlayerActivity;

public class DownloadItemClickListener implements AdapterView.OnItemClickListener {
    public final DownloadsActivity downloadsActivity;

    public DownloadItemClickListener(DownloadsActivity downloadsActivity) {
        this.downloadsActivity = downloadsActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The path is the storage root, then "/FemtoPlayer-IPTV/", then the record's relative path,
        // for example root/FemtoPlayer-IPTV/a.mp4.
        downloadsActivity.currentPath = FileUtils.getExternalStorageRoot().concat("/FemtoPlayer-IPTV/").concat(downloadsActivity.records.get(i).get("path").toString());
        // An empty value or "nativeplayer" for player_r selects the in-app player. Any other value
        // is taken as the package name the view intent is sent to.
        if (!downloadsActivity.playerTypePrefs.getString("player_r", "").equals("") && !downloadsActivity.playerTypePrefs.getString("player_r", "").equals("nativeplayer")) {
            try {
                downloadsActivity.viewIntent.setAction(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(downloadsActivity.currentPath);
                downloadsActivity.viewIntent.setDataAndType(uri, "video/*");
                downloadsActivity.viewIntent.setPackage(downloadsActivity.playerTypePrefs.getString("player_r", ""));
                downloadsActivity.startActivity(downloadsActivity.viewIntent);
            } catch (Exception e) {
                // Starting an intent for a package that is not installed throws, and that failure
                // ends here as a toast instead of a crash.
                ToastHelper.showToast(downloadsActivity.getApplicationContext(), "invalid operation or external player not installed");
            }
        } else {
            // playerIntent is an activity field reused on every tap, so extras from earlier taps
            // stay unless overwritten. offline is passed as the string "true", not a boolean.
            downloadsActivity.playerIntent.putExtra("video_url", downloadsActivity.currentPath);
            downloadsActivity.playerIntent.putExtra("offline", "true");
            // The same position i that built the path picks the title, so records must be in the
            // list's display order.
            downloadsActivity.playerIntent.putExtra("title", downloadsActivity.records.get(i).get("name").toString());
            downloadsActivity.playerIntent.setClass(downloadsActivity.getApplicationContext(), ExoPlayerActivity.class);
            downloadsActivity.startActivity(downloadsActivity.playerIntent);
        }
    }
}
