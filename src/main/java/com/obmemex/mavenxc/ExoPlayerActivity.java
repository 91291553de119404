/*
 * Plays one video full screen. onCreate reads video_url and title from the launching intent and
 * creates a SimpleExoPlayer with a DefaultTrackSelector attached to the PlayerView. When a URL is
 * present, it prepares and starts playback. The same selector goes to DialogOwner for the track
 * button. onResume reapplies the immersive flags each time the activity comes back.
 */
package com.obmemex.mavenxc;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManagerImpl;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.io.File;

import app.ui.DialogDismissListener;
import app.ui.TrackSelectionDialogFragment;

/**
 * Full-screen player for a stream URL or, when "offline" is "true", a local file. The track button
 * opens the track-selection dialog.
 */
public class ExoPlayerActivity extends AppCompatActivity {

	public PlayerView playerView;
	public TextView titleText;
	public ImageView tracksButton;
	public SimpleExoPlayer player;
	public DefaultTrackSelector trackSelector;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exo_player);
		playerView = findViewById(R.id.player_view);
		titleText = findViewById(R.id.textview1);
		tracksButton = findViewById(R.id.imageview1);

		// Without video_url, the player is attached but never prepared, so nothing plays.
		String url = getIntent().getStringExtra("video_url");
		titleText.setText(getIntent().getStringExtra("title"));
		trackSelector = new DefaultTrackSelector();
		player = new SimpleExoPlayer(this, trackSelector);
		playerView.setPlayer(player);
		tracksButton.setOnClickListener(new DialogOwner(this, trackSelector));
		if (url != null) {
			Uri uri = "true".equals(getIntent().getStringExtra("offline")) ? Uri.fromFile(new File(url)) : Uri.parse(url);
			// The app_name string is the data source's user agent. The two null arguments leave
			// out the event handler and listener.
			player.prepare(new ExtractorMediaSource(uri, new DefaultDataSourceFactory(this, getString(R.string.app_name)), new DefaultExtractorsFactory(), null, null));
			player.play();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Sticky immersive mode hides the status and navigation bars; a swipe brings them back
		// briefly. The flags are set on every resume because the system can clear them while the
		// activity is away.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}

	/** Opens the track-selection dialog for the player's track selector. */
	public static class DialogOwner implements View.OnClickListener {
		public final ExoPlayerActivity activity;
		public final DefaultTrackSelector selector;

		public DialogOwner(ExoPlayerActivity activity, DefaultTrackSelector selector) {
			this.activity = activity;
			this.selector = selector;
		}

		@Override
		public void onClick(View v) {
			try {
				// The dialog is added through a hand-built BackStackRecord after setting the same
				// two fields that DialogFragment.show sets. Any exception ends the click with no
				// dialog and leaves playback as it was.
				DialogFragment dialog = TrackSelectionDialogFragment.createInstance(selector, new DialogDismissListener(this));
				dialog.mDismissed = false;
				dialog.mShownByMe = true;
				BackStackRecord transaction = new BackStackRecord((FragmentManagerImpl) activity.getSupportFragmentManager());
				transaction.doAddOp(0, dialog, null, BackStackRecord.OP_ADD);
				// commitInternal(false) does not allow state loss, so a commit after state is
				// saved throws and is caught below.
				transaction.commitInternal(false);
			} catch (Exception e) {
			}
		}
	}
}
