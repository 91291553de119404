/*
 * On click, copies a fixed text to the system clipboard, taking the service name, the clip label
 * and the clip text from StringLookup.lookup.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import com.obmemex.mavenxc.LiveActivity;
import v5.StringLookup;

public class LiveChannelsTitleCopyClickListener implements View.OnClickListener {
    private final LiveActivity activity;

    public LiveChannelsTitleCopyClickListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The cast to ClipboardManager holds only if the looked-up name selects the clipboard
        // service.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(StringLookup.lookup(-516755626194L));
        // The label and the copied text are both fixed looked-up strings, so nothing about the
        // current channel is copied.
        ClipData clip = ClipData.newPlainText(StringLookup.lookup(-559705299154L), StringLookup.lookup(-602654972114L));
        // This replaces the clipboard's previous primary clip.
        clipboard.setPrimaryClip(clip);
    }
}
