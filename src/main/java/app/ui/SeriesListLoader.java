package app.ui;

import com.obmemex.mavenxc.SeriesActivity;

import java.util.ArrayList;
import java.util.HashMap;

import t5.a_2;

public class SeriesListLoader extends a_2<ArrayList<HashMap<String, Object>>>
{
	/**
	 * The parent activity is not kept; only the base constructor runs.
	 */
	public SeriesListLoader(SeriesActivity parent){super();}
}
