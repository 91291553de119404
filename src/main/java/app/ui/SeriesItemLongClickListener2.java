package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.obmemex.mavenxc.SeriesActivity;

/**
 * Returning true consumes the long press, so no item click follows it.
 */
public class SeriesItemLongClickListener2 implements AdapterView.OnItemLongClickListener {
    public SeriesItemLongClickListener2(SeriesActivity activity) {}

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        return true;
    }
}
