/*
 * A stateless long-press handler: it keeps nothing from the activity and has no effect on items or
 * views beyond consuming the event.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.obmemex.mavenxc.SeriesActivity;

public class SeriesFavoritesLongClickListener implements AdapterView.OnItemLongClickListener {

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning true consumes the long press, so no context menu is shown.
        return true;
    }

    public SeriesFavoritesLongClickListener(SeriesActivity activity) {
    }
}
