// Stand-in for ExoPlayer's PlayerControlView: a row holding the time bar (id exo_progress).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PlayerControlView extends LinearLayout {
    public PlayerControlView(Context context) {
        this(context, null);
    }

    public PlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only a time bar; ExoPlayer's inflates a full control layout.
        DefaultTimeBar timeBar = new DefaultTimeBar(context);
        timeBar.setId(PlayerView.appId(context, "exo_progress"));
        addView(timeBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }
}
