// Stand-in for ExoPlayer's PlayerView: a FrameLayout with the views the library layout gives it
// (buffering indicator exo_buffering, controller exo_controller holding exo_progress), the resize
// mode and the player it shows. It draws no video.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class PlayerView extends FrameLayout {
    private final PlayerControlView controller;
    private int resizeMode;
    private SimpleExoPlayer player;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ProgressBar buffering = new ProgressBar(context);
        buffering.setId(appId(context, "exo_buffering"));
        buffering.setVisibility(View.GONE);
        addView(buffering, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        controller = new PlayerControlView(context);
        controller.setId(appId(context, "exo_controller"));
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));
    }

    /** The app's id of the given name (the library's ids are merged into the app's R); View.NO_ID if none. */
    static int appId(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id == 0 ? View.NO_ID : id;
    }

    public void setPlayer(SimpleExoPlayer player) {
        // Only stores the player, whereas the library's setPlayer also attaches listeners and the
        // video surface, so the buffering and controller views here never follow player state.
        this.player = player;
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    /** 0 fit, 3 fill, as the callers use them. */
    public void setResizeMode(int resizeMode) {
        // Stored only; no view is resized.
        this.resizeMode = resizeMode;
    }

    public int getResizeMode() {
        return resizeMode;
    }

    public void showController() {
        controller.setVisibility(View.VISIBLE);
    }

    public void hideController() {
        controller.setVisibility(View.GONE);
    }
}
