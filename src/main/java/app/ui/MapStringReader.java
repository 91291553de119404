/*
 * Returns the map value stored under a looked-up key, converted with toString.
 */
package app.ui;

import v5.StringLookup;

import java.util.HashMap;

public final class MapStringReader {
    public static String getDecodedString(long key, HashMap map) {
        // The key must be present with a non-null value.
        return map.get(StringLookup.lookup(key)).toString();
    }
}
