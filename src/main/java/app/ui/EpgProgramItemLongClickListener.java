/*
 * Swallows long presses on list items: the handler does no other work.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.obmemex.mavenxc.EpgActivity;

public class EpgProgramItemLongClickListener implements AdapterView.OnItemLongClickListener {
    /**
     * The activity argument is neither stored nor used.
     */
    public EpgProgramItemLongClickListener(final EpgActivity activity) {
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }
}
