/*
 * Consumes long presses on notification items: onItemLongClick returns true, so the press counts
 * as handled, and does nothing else.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.obmemex.mavenxc.NotificationsActivity;

public class NotificationsLongClickListener implements AdapterView.OnItemLongClickListener {
    public NotificationsLongClickListener(NotificationsActivity notificationsActivity){
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return true;
    }
}
