/*
 * Closes the EPG screen when the attached view is clicked, by finishing the activity given at
 * construction.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.EpgActivity;

public class EpgCloseClickListener implements View.OnClickListener {

    public final EpgActivity activity;
    public EpgCloseClickListener(EpgActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
