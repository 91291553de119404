package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.obmemex.mavenxc.LiveActivity;

/**
 * Returning true consumes the long press, so no item click follows it.
 */
public class LiveItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public LiveItemLongClickListener(LiveActivity activity) {}

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        return true;
    }
}
