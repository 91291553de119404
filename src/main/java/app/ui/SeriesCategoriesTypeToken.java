/*
 * Subclassing TypeToken captures the full generic type ArrayList<HashMap<String, Object>> at
 * runtime, which Gson needs to read JSON into that shape.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.obmemex.mavenxc.SeriesActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Typed for lists of string-keyed maps, and the activity argument is not kept.
 */
public class SeriesCategoriesTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public SeriesCategoriesTypeToken(SeriesActivity activity) {}
}
