/*
 * Satisfies AdapterView.OnItemClickListener with an empty handler: position and id are received
 * and discarded, so tapping a list row runs no code here.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.obmemex.mavenxc.EpgActivity;

public class EpgProgramItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * The activity argument is not kept, and item clicks have no effect.
     */
    public EpgProgramItemClickListener(final EpgActivity activity) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
