/*
 * Appends a map to a list and returns a fresh empty map for the next record.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashMap;

public final class ListAppendHelper {
    public static HashMap appendMap(ArrayList list, HashMap item) {
        list.add(item);
        return new HashMap<String, Object>();
    }
}
