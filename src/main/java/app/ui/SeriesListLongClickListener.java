/*
 * A stateless long-press handler whose only effect is its true return; it discards the activity
 * argument and never reads the pressed item.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.obmemex.mavenxc.SeriesActivity;

/**
 * Returning true consumes the long press, so no item click follows it.
 */
public class SeriesListLongClickListener implements AdapterView.OnItemLongClickListener {
    public SeriesListLongClickListener(SeriesActivity activity) {}

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        return true;
    }
}
