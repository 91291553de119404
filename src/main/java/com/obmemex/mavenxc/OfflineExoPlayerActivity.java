/*
 * Opens a full-screen screen that binds its layout and reads the video_url extra in onCreate,
 * ignores back presses, and restores immersive mode in onResume.
 */
package com.obmemex.mavenxc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

public class OfflineExoPlayerActivity extends AppCompatActivity {
	
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.offline_exo_player);
		
		LinearLayout linear1 = (LinearLayout) findViewById(R.id.linear1);
		ProgressBar progressbar1 = (ProgressBar) findViewById(R.id.progressbar1);
		
		String url = getIntent().getStringExtra("video_url");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onBackPressed() {
		// Back navigation is disabled on this screen
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// With IMMERSIVE_STICKY, a swipe shows the system bars briefly, and they hide again
		// without these flags being cleared.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}
}
