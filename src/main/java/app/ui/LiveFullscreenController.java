/*
 * Gestures on the live player become player actions. Vertical swipes set the player's resize mode,
 * and horizontal swipes move to the neighbouring channel by simulating a click in the channel
 * list. A single tap toggles between the panelled layout and a fullscreen layout. The bottom
 * panel's translationY serves as the layout state: 5 marks fullscreen, and any other value marks
 * the panelled view. One Toast, created in the constructor, is reused for every message.
 */
package app.ui;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.obmemex.mavenxc.LiveActivity;

import v5.StringLookup;

public class LiveFullscreenController extends GestureTouchListener {
    public final LiveActivity activity;
    /**
     * Each gesture sets its own text on this Toast before showing it.
     */
    public Toast toast;

    public LiveFullscreenController(LiveActivity activity, Context context) {
        super(context);
        this.activity = activity;
        toast = Toast.makeText(activity, StringLookup.lookup(-164568307922L), Toast.LENGTH_SHORT);
    }

    @Override
    public void onSwipeDown() {
        // Swipe down and swipe up set the resize modes 0 and 3, and each shows a toast announcing
        // the change.
        activity.playerView.setResizeMode(0);
        toast.setText(StringLookup.lookup(-448036149458L));
        toast.show();
    }

    @Override
    public void onSwipeLeft() {
        // channelNumberText must hold a number, or parsing throws NumberFormatException. Channel n
        // sits at list index n-1, so left goes to n-2. For "7", number becomes 6 and index becomes
        // 5, the previous channel. On the first channel there is none, and the swipe does nothing.
        double number = Double.parseDouble((String) activity.channelNumberText.getText());
        number = number - 1;
        int index = (int) number - 1;
        if (index < 0) return;
        activity.channelList.setItemChecked(index, true);
        // performItemClick invokes the list's OnItemClickListener as if the row were tapped, and
        // setSelection then scrolls that row into view.
        activity.channelList.performItemClick(activity.channelList.getSelectedView(), index, 0);
        activity.channelList.setSelection(index);
        // This shows whatever scrollingTitle holds right after the simulated click.
        toast.setText((String) activity.scrollingTitle.getText());
        toast.show();
    }

    @Override
    public void onSwipeRight() {
        // The parsing rule is the same as in onSwipeLeft: non-numeric channelNumberText throws
        // NumberFormatException.
        double number = Double.parseDouble((String) activity.channelNumberText.getText());
        // Right goes to index n, the next channel. For "7", index is 7, which is channel 8. On the
        // last channel there is none, and the swipe does nothing.
        int index = (int) number;
        if (index >= activity.channelList.getCount()) return;
        activity.channelList.setItemChecked(index, true);
        activity.channelList.performItemClick(activity.channelList.getSelectedView(), index, 0);
        activity.channelList.setSelection(index);
        toast.setText((String) activity.scrollingTitle.getText());
        toast.show();
    }

    @Override
    public void onSwipeUp() {
        toast.setText(StringLookup.lookup(-375021705426L));
        toast.show();
        activity.playerView.setResizeMode(3);
    }

    @Override
    public void onSingleTap() {
        Double videoContainerWidth;
        // Comparing the truncated translation as text is the same as testing (long) translationY
        // == 5, so 5.0 and 5.9 both count as fullscreen.
        if (String.valueOf((long) (activity.bottomPanel.getTranslationY())).equals(String.valueOf(5L))) {
            // This restores the panelled layout: all four panels are shown and the bottom panel
            // goes back to 0, so the next tap takes the else branch.
            activity.controlsLayout.setVisibility(View.VISIBLE);
            activity.infoLayout.setVisibility(View.VISIBLE);
            activity.bottomPanel.setVisibility(View.VISIBLE);
            activity.categoryLayout.setVisibility(View.VISIBLE);
            activity.bottomPanel.setTranslationY(0);
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            // getRealSize includes system decorations. NoSuchMethodError covers platforms that
            // lack it, and there getSize gives the usable area instead.
            try {
                display.getRealSize(size);
            } catch (NoSuchMethodError err) {
                display.getSize(size);
            }
            // The display width (size.x). Dividing by 1 leaves it unchanged.
            int width = size.x;
            videoContainerWidth = (double) width / 1;
            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(videoContainerWidth.intValue(), ViewGroup.LayoutParams.WRAP_CONTENT);
            // These full-width params are replaced a few lines below, so the final size of
            // videoContainer comes from layoutPrefs.
            activity.videoContainer.setLayoutParams(params);
            activity.sideLayout.setPadding(0, 0, 10, 0);
            // Width 0 with weight 5 makes the side panel take its share of the row's leftover
            // space by weight.
            LinearLayout.LayoutParams sideParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            sideParams.weight = 5;
            activity.sideLayout.setLayoutParams(sideParams);
            // Width is the first stored number rounded up, and height is the second stored number
            // times 0.5625 (9/16), rounded up. A stored 1280 gives a height of 720. A non-numeric
            // stored value throws NumberFormatException.
            activity.videoContainer.setLayoutParams(new LinearLayout.LayoutParams(
                    (int) Math.ceil(Double.parseDouble(activity.layoutPrefs.getString(StringLookup.lookup(-177453209810L), StringLookup.lookup(-203223013586L)))),
                    (int) Math.ceil(Double.parseDouble(activity.layoutPrefs.getString(StringLookup.lookup(-207517980882L), StringLookup.lookup(-233287784658L))) * 0.5625)
            ));
        } else {
            activity.controlsLayout.setVisibility(View.GONE);
            activity.infoLayout.setVisibility(View.GONE);
            activity.bottomPanel.setVisibility(View.GONE);
            activity.categoryLayout.setVisibility(View.GONE);
            // Translation 5 is the fullscreen marker that the check at the top of this method
            // reads.
            activity.bottomPanel.setTranslationY(5);
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            try {
                display.getRealSize(size);
            } catch (NoSuchMethodError err) {
                display.getSize(size);
            }
            int width = size.x;
            videoContainerWidth = (double) width / 1;
            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(videoContainerWidth.intValue(), ViewGroup.LayoutParams.MATCH_PARENT);
            activity.videoContainer.setLayoutParams(params);
            // In fullscreen, both the video container and the side panel are set to the full
            // display width and the parent's height.
            LinearLayout.LayoutParams sideParams = new LinearLayout.LayoutParams(videoContainerWidth.intValue(), ViewGroup.LayoutParams.MATCH_PARENT);
            sideParams.weight = (float) 10;
            activity.sideLayout.setLayoutParams(sideParams);
            activity.videoContainer.setFocusable(true);
            activity.sideLayout.setPadding(0, 0, 0, 0);
            toast.setText(StringLookup.lookup(-237582751954L));
            toast.show();
        }
        // This runs after either branch, so the player's own controls are hidden after every
        // layout change.
        activity.playerView.hideController();
    }
}
