package app.ui;

import com.obmemex.mavenxc.SeriesActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Typed for lists of string-keyed maps, and the activity argument is not kept.
 */
public class SeriesDataLoader extends t5.a_2<ArrayList<HashMap<String, Object>>> {
    public SeriesDataLoader(SeriesActivity activity) {}
}
