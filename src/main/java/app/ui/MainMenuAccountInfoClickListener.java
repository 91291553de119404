/*
 * Opens the account info screen from the main menu by pointing the menu's shared loginIntent at
 * AcountInfoActivity and starting it; setClass keeps any extras already on that intent.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.AcountInfoActivity;
import com.obmemex.mavenxc.MainMenuActivity;

public class MainMenuAccountInfoClickListener implements View.OnClickListener {

    public final MainMenuActivity activity;

    @Override
    public void onClick(View v) {
        activity.loginIntent.setClass(activity.getApplicationContext(), AcountInfoActivity.class);
        activity.startActivity(activity.loginIntent);
    }

    public MainMenuAccountInfoClickListener(MainMenuActivity activity) {
        this.activity = activity;
    }
}
