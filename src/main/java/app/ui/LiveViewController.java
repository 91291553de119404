/*
 * Handles touch gestures over the live player screen. Horizontal swipes step to the next or
 * previous channel, and vertical swipes change the player's resize mode. A single tap shows or
 * hides the overlay panels and resizes the video area. Apart from one Toast, which each gesture
 * gives new text and shows again, all state read and written belongs to the LiveActivity passed
 * in.
 */
package app.ui;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.obmemex.mavenxc.LiveActivity;

import strings.StringLookup;

public class LiveViewController extends GestureTouchListener {
    public final LiveActivity liveActivity;
    public Toast toast;
    public LiveViewController(LiveActivity liveActivity,Context context) {
        super(context);
        this.liveActivity = liveActivity;
        // The initial text never shows, because every show() below is preceded by setText.
        toast = Toast.makeText(liveActivity, StringLookup.lookup(-6151752718546L), Toast.LENGTH_SHORT);
    }

    @Override
    public void onSwipeRight() {
        // channelNumberText must hold a number, and non-numeric text throws NumberFormatException.
        // The value is used as the list position unchanged, so text "4" selects position 4. On
        // the last channel there is no next one, and the swipe does nothing.
        int selected = (int)Double.parseDouble((String)liveActivity.channelNumberText.getText());
        // getCount() is one past the last position, so with 10 channels the text "10" returns
        // here.
        if (selected >= liveActivity.channelList.getCount()) return;
        // Checking, clicking and then scrolling to the item runs the list's own item click
        // listener for a swipe. The toast then shows whatever scrollingTitle holds after that
        // listener has run.
        liveActivity.channelList.setItemChecked(selected, true);
        liveActivity.channelList.performItemClick(liveActivity.channelList.getSelectedView(), selected, 0);
        liveActivity.channelList.setSelection(selected);
        toast.setText((String)liveActivity.scrollingTitle.getText());
        toast.show();
    }

    @Override
    public void onSwipeLeft() {
        // Text "4" gives (int)(4.0 - 1) - 1 = 2, so this selects position 2. Text "1" gives -1:
        // there is no previous channel, and the swipe does nothing.
        int selected = (int)(Double.parseDouble((String)liveActivity.channelNumberText.getText())-1)-1;
        if (selected < 0) return;
        liveActivity.channelList.setItemChecked(selected, true);
        liveActivity.channelList.performItemClick(liveActivity.channelList.getSelectedView(), selected, 0);
        liveActivity.channelList.setSelection(selected);
        toast.setText((String)liveActivity.scrollingTitle.getText());
        toast.show();
    }
     @Override
    public void onSwipeUp() {
        toast.setText(StringLookup.lookup(-6362206116050L));
                    toast.show();
                    // Swipe up always sets resize mode 3 and swipe down always sets 0, whatever
                    // the current mode is.
                    liveActivity.playerView.setResizeMode(3);
    }

    @Override
    public void onSwipeDown() {
        liveActivity.playerView.setResizeMode(0);
        toast.setText(StringLookup.lookup(-6435220560082L));
                toast.show();

    }

    @Override
    public void onSingleTap() {

                            // A translation of 5 marks the panels as hidden
                            if (String.valueOf((long) liveActivity.bottomPanel.getTranslationY()).equals(String.valueOf(5L))) {
                                // Show branch: the four panels become visible, and the video
                                // container and side layout are resized to share the row.
                                liveActivity.controlsLayout.setVisibility(View.VISIBLE);
                                liveActivity.infoLayout.setVisibility(View.VISIBLE);
                                liveActivity.bottomPanel.setVisibility(View.VISIBLE);
                                liveActivity.categoryLayout.setVisibility(View.VISIBLE);
                                // Resetting the translation to 0 is what sends the next tap into
                                // the hide branch.
                                liveActivity.bottomPanel.setTranslationY(0);
                                
                          final Display display = liveActivity.getWindowManager().getDefaultDisplay();
                                        final Point size = new Point();
                                        try {
                                            // getRealSize includes the system bars. On runtimes
                                            // without that method, the NoSuchMethodError falls
                                            // back to getSize.
                                            display.getRealSize(size);
                                        } catch (NoSuchMethodError err) {
                                            display.getSize(size);
                                        }
                                        int width = size.x;
                                        liveActivity.videoContainer.setLayoutParams(new LinearLayout.LayoutParams(width / 1, LinearLayout.LayoutParams.WRAP_CONTENT));
                                       
                                        // The side layout gets width 0 with weight 5 and a
                                        // 10-pixel right padding, so it takes its share of the
                                        // row's leftover space.
                                        liveActivity.sideLayout.setPadding(0, 0, 10, 0);
                                        LinearLayout.LayoutParams sideParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                                        sideParams.weight = 5;
                                        liveActivity.sideLayout.setLayoutParams(sideParams);
                                        
                                        
                                        // These params replace the full-width ones set above. The
                                        // width is the first stored preference value rounded up.
                                        // The height is the second value times 0.5625, rounded up,
                                        // so 1280 gives 720. Both values must parse as numbers, or
                                        // parseDouble throws.
                                        liveActivity.videoContainer.setLayoutParams(new LinearLayout.LayoutParams((int) Math.ceil(Double.parseDouble(liveActivity.layoutPrefs.getString(StringLookup.lookup(-6164637620434L), StringLookup.lookup(-6190407424210L)))),(int) Math.ceil(Double.parseDouble(liveActivity.layoutPrefs.getString(StringLookup.lookup(-6194702391506L), StringLookup.lookup(-6220472195282L)))*0.5625)));
                               
                                
                             
                            } else {
                                liveActivity.controlsLayout.setVisibility(View.GONE);
                                liveActivity.infoLayout.setVisibility(View.GONE);
                                liveActivity.bottomPanel.setVisibility(View.GONE);
                                liveActivity.categoryLayout.setVisibility(View.GONE);
                                // The next tap's check reads this value, so the two branches
                                // alternate tap by tap.
                                liveActivity.bottomPanel.setTranslationY(5);  
                                final Display display = liveActivity.getWindowManager().getDefaultDisplay();
                                        final Point size = new Point();
                                        try {
                                            display.getRealSize(size);
                                        } catch (NoSuchMethodError err) {
                                            display.getSize(size);
                                        }
                                        int width = size.x;
                                        // Hide branch: the video container and the side layout
                                        // both get the full screen width and the parent's height,
                                        // and the side padding is cleared.
                                        liveActivity.videoContainer.setLayoutParams(new LinearLayout.LayoutParams(width / 1, LinearLayout.LayoutParams.MATCH_PARENT));
                                        LinearLayout.LayoutParams sideParams = new LinearLayout.LayoutParams(width / 1, LinearLayout.LayoutParams.MATCH_PARENT);
                                        sideParams.weight =10;
                                        liveActivity.sideLayout.setLayoutParams(sideParams);
                                        liveActivity.sideLayout.setPadding(0,0,0,0);
                                        toast.setText(StringLookup.lookup(-6224767162578L));
                                        toast.show();
                   
                                
                            }

    }
}
