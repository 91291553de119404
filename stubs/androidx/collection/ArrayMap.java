// Stand-in for AndroidX's ArrayMap (androidx.collection.ArrayMap): a plain map.
package androidx.collection;

import java.util.HashMap;

/**
 * Hash-based here, unlike AndroidX's array-backed map.
 */
public class ArrayMap<K, V> extends HashMap<K, V> {
}
