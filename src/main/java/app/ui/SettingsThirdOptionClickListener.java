/*
 * Shows a two-button dialog built on the activity's shared thirdOptionDialogBuilder, and its
 * message quotes one string read from appPrefs. Each button's handler writes its own looked-up
 * value under its own looked-up key into appPrefs. Nothing is read back after the dialog closes.
 * All texts and keys come from StringLookup.decode, so they are known here only by their lookup
 * ids.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;

import com.obmemex.mavenxc.SettingsActivity;

import strings.StringLookup;

public class SettingsThirdOptionClickListener implements View.OnClickListener {

    public final SettingsActivity activity;
    public SettingsThirdOptionClickListener(SettingsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // Each click rewrites the title, message and both buttons on the shared builder before
        // create, so earlier dialog settings are overwritten.
        activity.thirdOptionDialogBuilder.setTitle(StringLookup.decode(-57373532690642L));
        // The message embeds the current stored value, or the fallback lookup when that key is
        // absent.
        activity.thirdOptionDialogBuilder
                .setMessage(StringLookup.decode(-57489496807634L) + activity.appPrefs.getString(StringLookup.decode(-57498086742226L), StringLookup.decode(-57553921317074L)) +
                        StringLookup.decode(-57558216284370L));
        // The anonymous handlers reach appPrefs through activity when a button is pressed, not
        // when the dialog is built. They write to whatever preferences object the activity holds
        // at that moment.
        activity.thirdOptionDialogBuilder.setPositiveButton(StringLookup.decode(-57618345826514L),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Each button stores its own value; commit writes synchronously before the
                        // handler returns.
                        activity.appPrefs.edit().putString(StringLookup.decode(-57184554129618L),
                                StringLookup.decode(-57240388704466L)).commit();
                    }
                });
        activity.thirdOptionDialogBuilder.setNegativeButton(StringLookup.decode(-57712835107026L),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.appPrefs.edit().putString(StringLookup.decode(-57279043410130L),
                                StringLookup.decode(-57334877984978L)).commit();
                    }
                });
        // create builds a new dialog from the builder's current state on every click. Repeated
        // clicks therefore open separate dialogs rather than reshowing one.
        activity.thirdOptionDialogBuilder.create().show();
    }
}
