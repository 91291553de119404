/*
 * Shows a dialog with the selected notification's text when a list item is clicked, using the
 * activity's shared dialogBuilder.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import com.obmemex.mavenxc.NotificationsActivity;

public class NotificationsItemClickListener implements AdapterView.OnItemClickListener {

    public final NotificationsActivity activity;
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        activity.dialogBuilder.setTitle("Notificatins details : ");
        // position indexes activity.notifications directly, so that list must match the adapter's
        // item order; the value under "notification" is shown through toString().
        activity.dialogBuilder.setMessage(activity.notifications.get(position).get("notification").toString());

        activity.dialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int whichButton) {

            }
        });

        // The builder is reused, so each click sets the title, message and button again before a
        // new dialog is created and shown.
        activity.dialogBuilder.create().show();

    }

    public NotificationsItemClickListener(NotificationsActivity activity){
        this.activity = activity;
    }

}
