/*
 * Click listener that finishes the settings activity it was given, whichever view was clicked.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.SettingsActivity;

public class SettingsCloseListener implements View.OnClickListener
{
    public final SettingsActivity activity;

    public SettingsCloseListener(SettingsActivity parent)
    {
        activity = parent;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
