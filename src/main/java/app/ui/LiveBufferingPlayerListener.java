package app.ui;

import android.view.View;

import com.obmemex.mavenxc.LiveActivity;
import com.obmemex.mavenxc.R;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

/**
 * Only f does work, toggling the exo_buffering view. The other overrides are empty or pass
 * straight to h0_2.
 */
public class LiveBufferingPlayerListener implements d2.i0_2.a_2 {


    public final LiveActivity activity;
    public LiveBufferingPlayerListener(LiveActivity activity) {
        this.activity = activity;
    }




    @Override
    public void B(z2.y_2 trackGroups, n3.h_2 trackSelections) {
    }

    @Override
    public void D(boolean isLoading) {
    }

    @Override
    public void f(boolean playWhenReady, int playbackState) {

        DefaultTimeBar progressBar = (DefaultTimeBar) activity.playerView.findViewById(R.id.exo_progress);

        // State 2 shows the buffering view and every other state hides it, so the view never stays
        // visible after leaving state 2.
        if(playbackState == 2) {
            activity.playerView.findViewById(R.id.exo_buffering).setVisibility(View.VISIBLE);
        }
        else {
            activity.playerView.findViewById(R.id.exo_buffering).setVisibility(View.GONE);
        }
    }

    @Override
    public void e(int repeatMode) {
        d2.h0_2.d(this, repeatMode);
    }

    @Override
    public void h(boolean shuffleModeEnabled) {
    }

    @Override
    public void G(d2.l_2 error) {
    }



    @Override
    public void s(d2.f0_2 playbackParameters) {
    }

    @Override
    public void c() {
    }

    @Override
    public void i(int reason) {
    }


    @Override
    public void o(d2.p0_2 timeline, int reason) {
        d2.h0_2.j(this, timeline, reason);
    }

    @Override
    public void m(int reason) {
    }

    @Override
    public void L(boolean isPlaying) {
        d2.h0_2.a(this, isPlaying);
    }
}
