/*
 * Records the tapped item's position on the activity's shared launchIntent. The value stays there
 * until the same key is written again.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.obmemex.mavenxc.VodActivity;

import v5.StringLookup;

public class VodFavouriteClickListener implements AdapterView.OnItemClickListener {
    public final VodActivity activity;

    public VodFavouriteClickListener(VodActivity activity) {
        this.activity = activity;
    }

    /**
     * Only stores the tapped position on the launch intent as a decimal string (position 4 becomes
     * "4"). Nothing is started here.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int pos, long id) {
        // putExtra replaces any earlier value under this key, so only the latest tap is kept.
        activity.launchIntent.putExtra(StringLookup.lookup(-64361444481234L), String.valueOf(pos));
    }
}
