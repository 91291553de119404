/*
 * Tapping a recording plays that file from the SampleMedia folder under external storage. If
 * "player_r" holds a package other than "nativeplayer", a video ACTION_VIEW intent goes to that
 * package. Otherwise ExoPlayerActivity opens with the path, an offline flag and the file name as
 * its title.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.obmemex.mavenxc.ExoPlayerActivity;
import com.obmemex.mavenxc.RecordsActivity;

public class RecordsItemClickListener implements AdapterView.OnItemClickListener {
    public final RecordsActivity activity;

    public RecordsItemClickListener(RecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        activity.selectedPath = FileUtils.getExternalStorageRoot().concat("/SampleMedia/").concat(activity.records.get(pos).get("name").toString());
        // An empty or missing "player_r" and the value "nativeplayer" both select the built-in
        // player.
        if (!activity.playerPrefs.getString("player_r", "").equals("") && !activity.playerPrefs.getString("player_r", "").equals("nativeplayer")) {
            try {
                activity.playIntent.setAction(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(activity.selectedPath);
                activity.playIntent.setDataAndType(uri, "video/*");
                activity.playIntent.setPackage(activity.playerPrefs.getString("player_r", ""));
                activity.startActivity(activity.playIntent);
            } catch (Exception e) {
                ToastHelper.showToast(activity.getApplicationContext(), "invalid operation or external player not installed");
            }
        } else {
            // exoIntent is a field on the activity, so extras set on an earlier tap stay on it
            // unless they are overwritten.
            activity.exoIntent.putExtra("video_url", activity.selectedPath);
            activity.exoIntent.putExtra("offline", "true");
            activity.exoIntent.putExtra("title", activity.records.get(pos).get("name").toString());
            activity.exoIntent.setClass(activity.getApplicationContext(), ExoPlayerActivity.class);
            activity.startActivity(activity.exoIntent);
        }
    }
}
