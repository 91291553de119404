package app.ui;

import java.util.HashMap;

import strings.StringLookup;

/**
 * A utility class that copies the value of a key from a source map to a destination map.
 */
public final class MapValueCopier {

    /**
     * Copies the value of the given key from a source map to a destination map.
     *
     * @param sourceKeyId        the hidden-string id of the key in the source map
     * @param sourceMap          the map to copy from
     * @param destinationMap     the map to copy to
     * @param destinationKeyName the key in the destination map
     */
    public static void copyValue(long sourceKeyId, HashMap sourceMap, HashMap destinationMap, String destinationKeyName) {
        // toString throws NullPointerException when the key is absent or maps to null. Otherwise
        // the destination always receives a String.
        destinationMap.put(destinationKeyName, sourceMap.get(StringLookup.decode(sourceKeyId
        )).toString());
    }
}
