/*
 * Round-trips a map through text: a subclass builds the map, toString relies on HashMap's "{k=v,
 * k=v}" format, and parse splits that format back apart.
 */
package app.ads.model;

import java.util.HashMap;
import java.util.Map;

/**
 * A value stored as the text of a map from int keys to long values, "{0=12, 1=null}": toString
 * writes it from {@link #toMap()}, {@link #parse(String)} reads it back.
 */
public abstract class MapCodec<K, V> {
    public abstract HashMap<K, V> toMap();

    @Override
    public String toString() {
        return toMap().toString();
    }

    /** Returns null for null, empty or malformed text. */
    public static HashMap<Integer, Long> parse(String string) {
        if (string == null || !string.startsWith("{") || !string.endsWith("}")) return null;
        HashMap<Integer, Long> map = new HashMap<>();
        String body = string.substring(1, string.length() - 1).trim();
        // Text "{}" or "{ }" gives an empty map, not null.
        if (body.isEmpty()) return map;
        try {
            // Trace: "{0=12, 1=null}" splits into "0=12" and " 1=null", giving 0→12 and 1→null; a
            // missing "=" or a non-number throws, and the method returns null.
            for (String entry : body.split(",")) {
                String[] pair = entry.split("=");
                String value = pair[1].trim();
                map.put(Integer.valueOf(pair[0].trim()), value.equals("null") ? null : Long.valueOf(value));
            }
        } catch (RuntimeException e) {
            return null;
        }
        return map;
    }
}
