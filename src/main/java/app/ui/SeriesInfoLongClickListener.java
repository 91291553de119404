package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.obmemex.mavenxc.SeriesinfoActivity;

/**
 * Returning true consumes the long press, so no item click follows it.
 */
public class SeriesInfoLongClickListener implements AdapterView.OnItemLongClickListener {
    public SeriesInfoLongClickListener(SeriesinfoActivity activity) {}

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        return true;
    }
}
