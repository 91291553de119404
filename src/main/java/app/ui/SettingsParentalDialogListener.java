/*
 * Shows a PIN prompt that guards the parental control screen. Each click builds a fresh
 * label-and-input layout, configures the activity's shared parentalDialogBuilder and shows a new
 * dialog. On the positive button, the typed text is stored in activity.enteredPin and compared
 * with a value from parentalPrefs. A match starts ParentalControlActivity through the activity's
 * forwardIntent, and anything else shows a toast.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmemex.mavenxc.ParentalControlActivity;
import com.obmemex.mavenxc.SettingsActivity;
import v5.StringLookup;

public class SettingsParentalDialogListener implements View.OnClickListener {

    public final SettingsActivity activity;
    @Override
    public void onClick(View v) {

        // The views are created on every click because an Android view can have only one parent;
        // the positive listener below captures this input.
        final TextView description = new TextView(activity);
        LinearLayout.LayoutParams descriptionParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        description.setPadding(20,10,60,20);
        description.setText(StringLookup.get(-56402870081746L));
        description.setLayoutParams(descriptionParams);

        final EditText input = new EditText(activity);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        input.setPadding(20, 10, 60, 20);

        LinearLayout group = new LinearLayout(activity);
        group.setPadding(60, 10, 60, 20);
        group.setOrientation(LinearLayout.VERTICAL);
        group.addView(description);
        group.addView(input);

        activity.parentalDialogBuilder.setView(group);
        activity.parentalDialogBuilder.setTitle(StringLookup.get(-56536014067922L));

        activity.parentalDialogBuilder.setNegativeButton(StringLookup.get(-56634798315730L), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });

        activity.parentalDialogBuilder.setPositiveButton(StringLookup.get(-56664863086802L), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {


                // This runs before the comparison. When the stored string is shorter than a
                // looked-up reference string, a looked-up value is written with commit(), which is
                // synchronous, so a later read of that key sees it.
                if(StringLookup.get(-56153761978578L).length() >  activity.parentalPrefs.getString(StringLookup.get(-56162351913170L), StringLookup.get(-56201006618834L)).length()){

                    activity.parentalPrefs.edit().putString(StringLookup.get(-56205301586130L),StringLookup.get(-56243956291794L)).commit();

                }

                // The text is kept on the activity and overwritten on every confirm, including
                // wrong entries.
                activity.enteredPin = input.getText().toString();

                // The match is exact and untrimmed: "1234 " with a trailing space does not equal
                // "1234" and shows the toast.
                if(activity.parentalPrefs.getString(StringLookup.get(-56265431128274L),StringLookup.get(-56304085833938L)).equals(activity.enteredPin)){

                    // setClass only retargets the shared intent, so any extras already on it are
                    // carried along.
                    activity.forwardIntent.setClass(activity.getApplicationContext(), ParentalControlActivity.class);
                    activity.startActivity(activity.forwardIntent);

                }else{
                    ToastHelper.showToast(activity.getApplicationContext(), StringLookup.get(-56308380801234L));
                }

            }
        });

        activity.parentalDialogBuilder.create().show();


    }

    public SettingsParentalDialogListener(SettingsActivity activity) {
        this.activity = activity;
    }

}
