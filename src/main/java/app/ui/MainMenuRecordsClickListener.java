/*
 * Opens the records screen from the main menu by pointing the menu's shared loginIntent at
 * RecordsActivity and starting it; setClass keeps any extras already on that intent.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.MainMenuActivity;
import com.obmemex.mavenxc.RecordsActivity;

public class MainMenuRecordsClickListener implements View.OnClickListener {

    public final MainMenuActivity activity;

    @Override
    public void onClick(View v) {
        activity.loginIntent.setClass(activity.getApplicationContext(), RecordsActivity.class);
        activity.startActivity(activity.loginIntent);
    }

    public MainMenuRecordsClickListener(MainMenuActivity activity) {
        this.activity = activity;
    }
}
