package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.obmemex.mavenxc.SeriesActivity;

/**
 * Item clicks in this list are accepted but trigger nothing at all.
 */
public class SeriesItemClickListener2 implements AdapterView.OnItemClickListener {

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    public SeriesItemClickListener2(SeriesActivity activity) {
    }
}
