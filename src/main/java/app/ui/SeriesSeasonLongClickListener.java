/*
 * A stateless long-press handler for an AdapterView in SeriesinfoActivity; it drops the activity
 * argument and never reads the pressed item.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.obmemex.mavenxc.SeriesinfoActivity;

/**
 * Returning true consumes the long press, so no item click follows it.
 */
public class SeriesSeasonLongClickListener implements AdapterView.OnItemLongClickListener {
    public SeriesSeasonLongClickListener(SeriesinfoActivity activity) {}

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        return true;
    }
}
