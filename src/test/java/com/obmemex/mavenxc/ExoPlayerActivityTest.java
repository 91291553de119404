/*
 * Robolectric test that opens ExoPlayerActivity through open, which passes the video URL, a title
 * and the offline flag as intent extras. It then reads the player's media source. With offline
 * false the URL is played as given and playback starts at once; with offline true the path becomes
 * a file URI.
 */
package com.obmemex.mavenxc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.TrackSelectionDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class ExoPlayerActivityTest {
    static ExoPlayerActivity open(String url, String offline) {
        return Robolectric.buildActivity(ExoPlayerActivity.class, new Intent(RuntimeEnvironment.getApplication(), ExoPlayerActivity.class)
                .putExtra("video_url", url).putExtra("title", "Movie").putExtra("offline", offline)).setup().get();
    }

    @Test
    public void playsTheUrlOrTheLocalFileShowsTheTitleAndOpensTheTrackDialog() {
        ExoPlayerActivity player = open("http://127.0.0.1/movie.mp4", "false");
        assertEquals("http://127.0.0.1/movie.mp4", player.player.getMediaSource().getUri().toString());
        assertTrue(player.player.getPlayWhenReady());
        assertEquals("Movie", player.titleText.getText().toString());
        player.tracksButton.performClick();
        // Runs the fragment transaction started by the click before the fragment list is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.getFragmentManager().getFragments().get(0) instanceof TrackSelectionDialogFragment);

        assertEquals("file:///sdcard/SampleMedia/rec", open("/sdcard/SampleMedia/rec", "true").player.getMediaSource().getUri().toString());
    }
}
