/*
 * Long presses on the recordings list are consumed and nothing else happens; returning true keeps
 * a click from also firing.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.obmemex.mavenxc.RecordsActivity;

public class RecordsNoopLongClickListener implements AdapterView.OnItemLongClickListener {
    public RecordsNoopLongClickListener(RecordsActivity activity) {
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int pos, long id) {
        return true;
    }
}
