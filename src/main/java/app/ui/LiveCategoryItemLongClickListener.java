/*
 * Answers every long press on a list item with true and runs nothing else; the activity given to
 * the constructor is dropped.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.obmemex.mavenxc.LiveActivity;

/**
 * Returning true consumes the long press, so no item click follows it.
 */
public class LiveCategoryItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public LiveCategoryItemLongClickListener(LiveActivity activity) {}

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        return true;
    }
}
