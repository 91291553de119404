/*
 * When clicked, the activity's copyText view is copied to the system clipboard as plain text with
 * the label "clipboard".
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.obmemex.mavenxc.EpgActivity;

public class EpgCopyClickListener implements View.OnClickListener {
    public final EpgActivity activity;

    public EpgCopyClickListener(EpgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        activity.getApplicationContext();
        // The text is read when the click happens, so whatever copyText shows at that moment is
        // what gets copied.
        ClipData clip = ClipData.newPlainText("clipboard", activity.copyText.getText().toString());
        clipboard.setPrimaryClip(clip);
    }
}
