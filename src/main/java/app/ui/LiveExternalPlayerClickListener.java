/*
 * On a click, tries to start an activity for one Intent action. If no activity handles it, it
 * tries a second action, and if that also fails it shows a long toast. All strings come from
 * StringLookup.decode, and an outer catch shows another message through ToastHelper.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.obmemex.mavenxc.LiveActivity;

import strings.StringLookup;

public class LiveExternalPlayerClickListener implements View.OnClickListener {

    public final LiveActivity activity;
    public LiveExternalPlayerClickListener(LiveActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        try {
            Intent intent;
            try {
                intent = new Intent(StringLookup.decode(-15677990181074L));
                activity.startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                ex.printStackTrace();
                // Only ActivityNotFoundException leads to this fallback; any other exception from
                // the first attempt goes straight to the outer catch.
                try {
                    intent = new Intent(StringLookup.decode(-15845493905618L));
                    activity.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(activity.getApplicationContext(),
                                    StringLookup.decode(-15978637891794L),
                                    Toast.LENGTH_LONG)
                            .show();
                }
            }
        } catch (Exception e) {
            ToastHelper.showToast(activity.getApplicationContext(), StringLookup.decode(-9785295050962L));
        }
    }
}
