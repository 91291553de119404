/*
 * Opens a two-button dialog for a setting held in the activity's appPrefs. On every click the
 * activity's shared builder gets a title, a message and two buttons, each writing a looked-up
 * string under a looked-up key. A new dialog is then created and shown.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;

import com.obmemex.mavenxc.SettingsActivity;
import v5.StringLookup;

public class SettingsSecondOptionClickListener implements View.OnClickListener {

    public final SettingsActivity activity;
    @Override
    public void onClick(View v) {

        // The builder belongs to the activity and is reused, so every setter here runs again on
        // each click and overwrites the previous dialog's settings.
        activity.secondOptionDialogBuilder.setTitle(StringLookup.get(-56853841647826L));
        // The message embeds the current preference value, read again each time the dialog opens.
        activity.secondOptionDialogBuilder.setMessage(StringLookup.get(-56944035961042L) + activity.appPrefs.getString(StringLookup.get(-56952625895634L), StringLookup.get(-57012755437778L)) + StringLookup.get(-57017050405074L));

        // Both buttons write to appPrefs with a synchronous commit. Closing the dialog any other
        // way writes nothing.
        activity.secondOptionDialogBuilder.setPositiveButton(StringLookup.get(-57077179947218L), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                activity.appPrefs.edit().putString(StringLookup.get(-56690632890578L),StringLookup.get(-56750762432722L)).commit();

            }
        });

        activity.secondOptionDialogBuilder.setNegativeButton(StringLookup.get(-57133014522066L), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                activity.appPrefs.edit().putString(StringLookup.get(-56767942301906L),StringLookup.get(-56828071844050L)).commit();

            }
        });

        activity.secondOptionDialogBuilder.create().show();

    }

    public SettingsSecondOptionClickListener(SettingsActivity activity){
        this.activity = activity;
    }

}
