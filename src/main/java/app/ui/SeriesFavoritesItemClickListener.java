/*
 * Fills the item-click interface with no state: the constructor drops the activity argument, so
 * the listener keeps no reference to it.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.obmemex.mavenxc.SeriesActivity;

/**
 * Item clicks in this list are accepted but trigger nothing at all.
 */
public class SeriesFavoritesItemClickListener implements AdapterView.OnItemClickListener {

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    public SeriesFavoritesItemClickListener(SeriesActivity activity) {
    }
}
