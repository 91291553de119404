/*
 * Restyles activity.btn_download on focus changes through
 * BackgroundHelper.setRoundedRippleBackground, with a fill colour parsed from a v5.StringLookup
 * entry. Unlike several Vod listeners, both states pass white as the last colour.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

import com.obmemex.mavenxc.VodInfoActivity;
import v5.StringLookup;

public class VodInfoDownloadFocusListener implements View.OnFocusChangeListener {
    /**
     * Private and final: it is set once by the constructor and read on every focus event.
     */
    private final VodInfoActivity activity;

    public VodInfoDownloadFocusListener(VodInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Color.parseColor throws on text that is not a colour. Focus only switches the fill
            // key and sets the sixth argument to 3 instead of 0.
            BackgroundHelper.setRoundedRippleBackground(activity.btn_download, 0,0,0,0,Color.parseColor(StringLookup.lookup(-77499749439698L)),3, Color.WHITE, Color.WHITE);
        } else {
            BackgroundHelper.setRoundedRippleBackground(activity.btn_download, 0,0,0,0,Color.parseColor(StringLookup.lookup(-77534109178066L)),0, Color.WHITE, Color.WHITE);
        }
    }
}
