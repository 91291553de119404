/*
 * Opens activity.trailerUrl through the activity's shared shareIntent, set up with a looked-up
 * action and package. A looked-up toast appears if any step in that sequence throws.
 */
package app.ui;

import android.net.Uri;
import android.view.View;

import com.obmemex.mavenxc.VodInfoActivity;

import strings.StringLookup;

public class VodInfoTrailerClickListener implements View.OnClickListener {

    public final VodInfoActivity activity;
    public VodInfoTrailerClickListener(VodInfoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        try {
            activity.shareIntent.setAction(StringLookup.decode(-75854776965330L));
            // A null trailerUrl makes Uri.parse throw here. A malformed one fails only at
            // startActivity. Both cases land in the catch.
            activity.shareIntent.setData(Uri.parse(activity.trailerUrl));
            // setPackage pins the intent to one app. If that app is absent, startActivity throws
            // and the catch shows a toast instead.
            activity.shareIntent.setPackage(StringLookup.decode(-75970741082322L));
            activity.startActivity(activity.shareIntent);
        } catch (Exception e) {
            ToastHelper.showToast(activity.getApplicationContext(),
                    StringLookup.decode(-76086705199314L));
        }
    }
}
