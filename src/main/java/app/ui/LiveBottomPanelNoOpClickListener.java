/*
 * An empty View.OnClickListener: setting it makes the target view clickable, and each click then
 * runs no code at all.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.LiveActivity;

public class LiveBottomPanelNoOpClickListener implements View.OnClickListener {

    /**
     * The activity argument is not stored, and clicks have no effect.
     */
    public LiveBottomPanelNoOpClickListener(final LiveActivity activity) {
    }

    @Override
    public void onClick(View view) {

    }
}
