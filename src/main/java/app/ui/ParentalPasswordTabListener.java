/*
 * Switches the parental control screen to its password tab on click by recolouring the four tab
 * labels and swapping which panel is visible.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

import com.obmemex.mavenxc.ParentalControlActivity;

public class ParentalPasswordTabListener implements View.OnClickListener {

    /**
     * The labels, list and panel are all read at click time, so each must be set on the activity
     * before the first click.
     */
    public final ParentalControlActivity activity;
    public ParentalPasswordTabListener(ParentalControlActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        // Sets the first three labels to black and the fourth to 0xFF212121, then swaps the
        // category list for the password panel.
        activity.thirdLabel.setBackgroundColor(Color.BLACK);
        activity.secondLabel.setBackgroundColor(Color.BLACK);
        activity.firstLabel.setBackgroundColor(Color.BLACK);
        activity.firstLabel.setBackgroundColor(Color.BLACK);
        activity.fourthLabel.setBackgroundColor(0xFF212121);
        activity.categoryList.setVisibility(View.GONE);
        activity.passwordPanel.setVisibility(View.VISIBLE);
    }
}
