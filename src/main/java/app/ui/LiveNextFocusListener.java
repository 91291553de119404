/*
 * When the button gains focus, reads the now-playing label as a number, drives
 * activity.channelList to that position, then releases focus from nextButton and hides the player
 * controls; losing focus does nothing.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.LiveActivity;

public class LiveNextFocusListener implements View.OnFocusChangeListener {
    private final LiveActivity activity;

    public LiveNextFocusListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            try {
                int x;
                // The now-playing label is parsed and truncated to a list position, so "7" selects
                // position 7. A non-numeric label or any later exception abandons the remaining
                // steps silently.
                x = (int) Double.parseDouble((String) activity.channelNumberText.getText());
                activity.channelList.setItemsCanFocus(true);
                activity.channelList.setItemChecked(x, true);
                // performItemClick runs the list's item click listener for x, the same path as a
                // tap; setSelection then scrolls the list to it.
                activity.channelList.performItemClick(activity.channelList.getSelectedView(), x, 0);
                activity.channelList.setSelection(x);
                activity.videoContainer.setFocusable(true);
                activity.nextButton.clearFocus();
                activity.nextButton.setEnabled(true);
                activity.playerView.hideController();
            } catch (Exception ignored) {
            }
        }
    }
}
