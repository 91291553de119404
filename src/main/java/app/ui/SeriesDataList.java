package app.ui;

import com.obmemex.mavenxc.SeriesActivity;

import java.util.ArrayList;
import java.util.HashMap;

import t5.a_2;

/**
 * Fixes TypeHolder's parameter to a list of string-keyed maps. The activity argument is ignored.
 */
public class SeriesDataList extends a_2<ArrayList<HashMap<String, Object>>> {
    public SeriesDataList(SeriesActivity seriesActivity) {
        super();
    }
}
