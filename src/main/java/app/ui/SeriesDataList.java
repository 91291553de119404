package app.ui;

import com.obmemex.mavenxc.SeriesActivity;

import java.util.ArrayList;
import java.util.HashMap;

import reflect.TypeHolder;

/**
 * Fixes TypeHolder's parameter to a list of string-keyed maps. The activity argument is ignored.
 */
public class SeriesDataList extends TypeHolder<ArrayList<HashMap<String, Object>>> {
    public SeriesDataList(SeriesActivity seriesActivity) {
        super();
    }
}
