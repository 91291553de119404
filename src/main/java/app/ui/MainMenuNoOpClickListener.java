/*
 * Main-menu click listener that ignores its activity argument and does nothing when clicked.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.MainMenuActivity;

public class MainMenuNoOpClickListener implements View.OnClickListener {
    public MainMenuNoOpClickListener(MainMenuActivity activity) {
    }

    @Override
    public void onClick(View v) {

    }
}
