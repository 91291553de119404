/*
 * Finishes the series activity given at construction when the attached view is clicked, which
 * closes that screen.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.SeriesActivity;

public class SeriesCloseClickListener implements View.OnClickListener {

    public final SeriesActivity activity;
    public SeriesCloseClickListener(SeriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
