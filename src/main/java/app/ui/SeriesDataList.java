package app.ui;

import com.google.gson.reflect.TypeToken;
import com.obmemex.mavenxc.SeriesActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fixes TypeToken's parameter to a list of string-keyed maps. The activity argument is ignored.
 */
public class SeriesDataList extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public SeriesDataList(SeriesActivity seriesActivity) {
        super();
    }
}
