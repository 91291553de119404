/*
 * Stores a looked-up string under name and commits the edit asynchronously with apply.
 */
package app.ui;

import android.content.SharedPreferences;
import v5.StringLookup;

public final class PrefsWriter {
    public static void putDecodedString(long key, SharedPreferences.Editor editor, String name) {
        editor.putString(name, StringLookup.lookup(key)).apply();
    }
}
