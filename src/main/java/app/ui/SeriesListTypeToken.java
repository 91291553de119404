/*
 * Gson type token for a list of string-keyed maps, letting fromJson rebuild the generic arguments
 * that erasure would otherwise lose.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.obmemex.mavenxc.SeriesActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class SeriesListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>>
{
	/**
	 * The parent activity is not kept; only the base constructor runs.
	 */
	public SeriesListTypeToken(SeriesActivity parent){super();}
}
