/*
 * Opens VodInfoActivity for a tapped list item using the activity's shared launchIntent. First it
 * copies two extras from the intent that started VodActivity and adds one value from the item's
 * map in activity.vods.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.obmemex.mavenxc.VodActivity;
import com.obmemex.mavenxc.VodInfoActivity;
import v5.StringLookup;

public class VodListClickListener implements AdapterView.OnItemClickListener {
    private final VodActivity activity;

    public VodListClickListener(VodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Two extras are copied from the incoming intent, then one value of the clicked item.
        // position indexes activity.vods directly, so that list must match the adapter's order.
        IntentExtraCopier.copyExtra(-65619869898962L, activity.getIntent(), activity.launchIntent, StringLookup.lookup(-65581215193298L));
        IntentExtraCopier.copyExtra(-65697179310290L, activity.getIntent(), activity.launchIntent, StringLookup.lookup(-65658524604626L));
        IntentExtras.putMappedExtra(-65765898787026L, activity.vods.get(position), activity.launchIntent, StringLookup.lookup(-65735834015954L));
        // launchIntent is shared, so extras written by other listeners stay on it unless the same
        // keys are written again here. One example is the four item values from
        // VodGridClickListener.
        activity.launchIntent.setClass(activity.getApplicationContext(), VodInfoActivity.class);
        activity.startActivity(activity.launchIntent);
    }
}
