/*
 * Shows the connect layout full screen and keeps the user on it, with no back navigation.
 */
package com.obmemex.mavenxc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

public class ConnectActivity extends AppCompatActivity {

    /**
     * Left empty without calling super, so the back button neither finishes nor leaves this
     * screen.
     */
    @Override
    public void onBackPressed() {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.connect);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume because the system can bring the bars back while the activity
        // is away. Sticky immersive mode hides the status and navigation bars, and a swipe shows
        // them only briefly.
        Window w = getWindow();
        w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

}
