/*
 * Accepts item clicks in the parental-control list and ignores them; the activity argument is not
 * kept.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.obmemex.mavenxc.ParentalControlActivity;

//No actions

public class ParentalItemClickListener implements AdapterView.OnItemClickListener {


    public ParentalItemClickListener(ParentalControlActivity activity) {
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

    }
}
