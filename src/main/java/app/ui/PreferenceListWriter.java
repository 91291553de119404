package app.ui;

import android.content.SharedPreferences;

import java.util.ArrayList;

public final class PreferenceListWriter {

    public static void saveList(o5.d_2 jsonParser, ArrayList channels, SharedPreferences.Editor prefsEditor, String prefsDataLabel) {
        // commit writes synchronously, and its boolean result is ignored.
        prefsEditor.putString(prefsDataLabel, jsonParser.e(channels)).commit();
    }

}
