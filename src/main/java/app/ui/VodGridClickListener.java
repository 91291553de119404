/*
 * Turns a tap on a grid item into a start of VodInfoActivity. IntentExtraCopier copies two extras
 * from the intent that opened VodActivity, and IntentExtras adds four values of the tapped entry
 * in activity.vods. The shared launchIntent is then retargeted and started.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obmemex.mavenxc.VodActivity;
import com.obmemex.mavenxc.VodInfoActivity;

import strings.StringLookup;

/**
 * Opens VodInfoActivity for the tapped entry and reuses activity.launchIntent across taps.
 */
public class VodGridClickListener implements AdapterView.OnItemClickListener {
    public final VodActivity activity;

    public VodGridClickListener(VodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView adapter, View v, int position, long id) {
        // position indexes activity.vods directly, so the adapter must list items in the same
        // order as vods.
        IntentExtraCopier.copyExtra(-70086635886802L, activity.getIntent(), activity.launchIntent, StringLookup.decode(-70047981181138L));
        IntentExtraCopier.copyExtra(-70163945298130L, activity.getIntent(), activity.launchIntent, StringLookup.decode(-70125290592466L));
        // activity.vods.get(position) throws IndexOutOfBoundsException if vods is shorter than the
        // adapter's list.
        IntentExtras.putMappedExtra(-70232664774866L, activity.vods.get(position), activity.launchIntent, StringLookup.decode(-70202600003794L));
        IntentExtras.putMappedExtra(-70318564120786L, activity.vods.get(position), activity.launchIntent, StringLookup.decode(-70275614447826L));
        IntentExtras.putMappedExtra(-70391578564818L, activity.vods.get(position), activity.launchIntent, StringLookup.decode(-70370103728338L));
        IntentExtras.putMappedExtra(-70456003074258L, activity.vods.get(position), activity.launchIntent, StringLookup.decode(-70413053401298L));

        // The same six keys are written on every tap, so they overwrite the previous tap's values
        // before the target class is set.
        activity.launchIntent.setClass(activity.getApplicationContext(), VodInfoActivity.class);
        // launchIntent is shared, so an extra that another listener put on it and this method does
        // not rewrite also goes to VodInfoActivity. One example is the position that
        // VodFavouriteClickListener stores.
        activity.startActivity(activity.launchIntent);
    }
}
