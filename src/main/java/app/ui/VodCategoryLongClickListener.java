/*
 * Swallows long presses on a category list item without acting on them. The activity passed in is
 * not stored, so no reference to it is held.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.obmemex.mavenxc.VodActivity;

public class VodCategoryLongClickListener implements AdapterView.OnItemLongClickListener {


    public VodCategoryLongClickListener(VodActivity activity) {
    }


    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Returning true consumes the long press, so no further handling follows it.
        return true;
    }
}
