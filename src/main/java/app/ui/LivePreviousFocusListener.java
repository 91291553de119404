/*
 * On each focus gain of the previous button after the first, reads the now-playing label and steps
 * activity.channelList to a lower position with a check, an item click and a scroll, then hides
 * the player controls. Every gain ends by clearing the button's focus and counting itself in the
 * shared counter.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.LiveActivity;

public class LivePreviousFocusListener implements View.OnFocusChangeListener {
    private final LiveActivity activity;
    /**
     * A one-element array shared with the creator, so the focus count persists across events.
     */
    private final int[] counter;

    /**
     * The array reference is stored as given, so the caller can read counter[0] or reset it so
     * that the next gain counts as the first again.
     */
    public LivePreviousFocusListener(LiveActivity activity, int[] counter) {
        this.activity = activity;
        this.counter = counter;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // The first focus gain only counts; later ones switch the channel
            if (counter[0] != 0) {
                try {
                    int x;
                    // Two is subtracted in total. The label minus 1.0 is followed by minus 1
                    // again, so label "7" selects position 5.
                    x = (int) (Double.parseDouble((String) activity.channelNumberText.getText()) - 1.0);
                    x = x - 1;
                    activity.channelList.setItemChecked(x, true);
                    activity.channelList.performItemClick(activity.channelList.getSelectedView(), x, 0);
                    activity.channelList.setSelection(x);
                    activity.videoContainer.setFocusable(true);
                    activity.previousButton.clearFocus();
                    activity.previousButton.setEnabled(true);
                    activity.playerView.hideController();
                } catch (Exception ignored) {
                }
            }
            // This runs on every focus gain, including the first, so focus is released even when
            // no channel switch happened.
            activity.previousButton.clearFocus();
            // Incremented after the check, so a counter handed in at 0 makes the first gain skip
            // the switch and every later gain perform it.
            counter[0]++;
        }
    }
}
