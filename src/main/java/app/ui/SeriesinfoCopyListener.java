package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import com.obmemex.mavenxc.SeriesinfoActivity;

import v5.StringLookup;

public class SeriesinfoCopyListener implements View.OnClickListener {
    public final SeriesinfoActivity activity;

    public SeriesinfoCopyListener(SeriesinfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Copies seasonText to the clipboard under a looked-up label. The cast requires the looked-up
     * service name to yield a ClipboardManager.
     */
    @Override
    public void onClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(StringLookup.lookup(-47095675951314L));
        String label = StringLookup.lookup(-47138625624274L);
        CharSequence text = activity.seasonText.getText();
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text.toString()));
    }
}
