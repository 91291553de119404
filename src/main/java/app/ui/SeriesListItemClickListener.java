/*
 * Implements the item-click callback with an empty body; position and id are never read, and the
 * listener holds no state.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.obmemex.mavenxc.SeriesActivity;

/**
 * Keeps no reference to the activity, and item clicks have no effect.
 */
public class SeriesListItemClickListener implements AdapterView.OnItemClickListener {
    public SeriesListItemClickListener(SeriesActivity activity) {}

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }
}
