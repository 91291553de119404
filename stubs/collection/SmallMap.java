// Stand-in for the collection library's array map: a plain map.
package collection;

import java.util.HashMap;

public class SmallMap<K, V> extends HashMap<K, V> {
}
