/*
 * Serializes a list to JSON with the given Gson and stores it under prefsDataLabel, committing
 * synchronously.
 */
package app.ui;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;

public final class PreferenceListWriter {

    public static void saveList(Gson gson, ArrayList channels, SharedPreferences.Editor prefsEditor, String prefsDataLabel) {
        prefsEditor.putString(prefsDataLabel, gson.toJson(channels)).commit();
    }

}
