/*
 * Swallows long clicks on parental-control list items without acting on them.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.obmemex.mavenxc.ParentalControlActivity;

public class ParentalItemLongClickListener implements AdapterView.OnItemLongClickListener {


    public ParentalItemLongClickListener(ParentalControlActivity activity) {
    }


    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Returning true marks the long click as consumed, so no regular item click follows it.
        return true;
    }
}
