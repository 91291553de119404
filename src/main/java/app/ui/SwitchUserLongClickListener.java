/*
 * Long-press handler that ignores its constructor argument. It returns true, which marks every
 * long press as consumed, so nothing else reacts to it.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.obmemex.mavenxc.SwitchUserActivity;

public class SwitchUserLongClickListener implements AdapterView.OnItemLongClickListener {

    public SwitchUserLongClickListener(SwitchUserActivity switchUserActivity) {
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return true;
    }
}
