/*
 * Copies the live activity's streamUrl to the clipboard as a plain-text clip when the attached
 * view is clicked.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import com.obmemex.mavenxc.LiveActivity;
import v5.StringLookup;

public class LiveCopyClickListener implements View.OnClickListener {

    public final LiveActivity activity;
    /**
     * Reads streamUrl at click time, so the URL current when pressed is copied.
     */
    @Override
    public void onClick(View v) {

        ((ClipboardManager)activity.getSystemService(StringLookup.get(-6503940036818L))).setPrimaryClip(ClipData.newPlainText(StringLookup.get(-6546889709778L),activity.streamUrl));

    }

    public LiveCopyClickListener(LiveActivity activity){
        this.activity = activity;
    }

}
