// Stand-in for the image loader's LRU cache: at most the given number of entries, least recently used evicted.
package util;

import java.util.LinkedHashMap;
import java.util.Map;

public class BoundedCache<K, V> {
    public final Map<K, V> entries;

    public BoundedCache(final int maxSize) {
        entries = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > maxSize;
            }
        };
    }

    public V put(K key, V value) {
        return entries.put(key, value);
    }
}
