/*
 * Series-screen click listener that ignores its activity argument and does nothing when clicked.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.SeriesActivity;

public class SeriesNoOpClickListener implements View.OnClickListener {
    public SeriesNoOpClickListener(SeriesActivity activity) {
    }

    @Override
    public void onClick(View v) {

    }
}
