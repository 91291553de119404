package app.ui;

import android.view.View;

import com.obmemex.mavenxc.EpgActivity;

public class EpgCopyClickListener implements View.OnClickListener {
    public final EpgActivity activity;

    public EpgCopyClickListener(EpgActivity activity) {
        this.activity = activity;
    }

    /**
     * Copies the info text to the clipboard under the label "clipboard", replacing whatever was
     * there.
     */
    @Override
    public void onClick(View view) {
        android.content.ClipboardManager copyID = (android.content.ClipboardManager) activity.getSystemService("clipboard");
        android.content.ClipboardManager copyID2 = copyID;
        activity.getApplicationContext();
        android.content.ClipData clip2 = android.content.ClipData.newPlainText("clipboard", activity.copyText.getText().toString());
        copyID2.setPrimaryClip(clip2);
    }
}
