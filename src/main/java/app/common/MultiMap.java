/*
 * Maps each key to a list of values held in a HashMap. add appends through listFor, which creates
 * a list the first time a key is used, and entries flattens every list into one key-value pair per
 * stored value.
 */
package app.common;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A quick and dirty Multimap replacement. */
public final class MultiMap<K, V> {

    public final Map<K, List<V>> map = new HashMap<>();

    public MultiMap() {
        // Do nothing.
    }

    public Collection<Map.Entry<K, V>> entries() {
        var result = new ArrayList<Map.Entry<K, V>>();
        for (var entry : this.map.entrySet()) {
            for (var item : entry.getValue()) {
                // The entries are immutable, so the returned pairs cannot change the map; a key
                // holding three values yields three entries.
                result.add(new AbstractMap.SimpleImmutableEntry<K, V>(entry.getKey(), item));
            }
        }
        return result;
    }

    // 当添加数据时 getting=true 当读取数据时候 getting=false
    public List<V> listFor(K key, boolean getting) {
        var result = this.map.get(key);
        // 如果获取数据，是空的，则直接新建一个链表
        if (getting && result == null) {
            result = new ArrayList<V>();
            this.map.put(key, result);
        }
        // When getting is false and the key is absent, this returns null rather than an empty
        // list.
        return result;
    }

    /** Add an element. */
    public void add(K key, V value) {
        // A null key is ignored, so nothing is stored.
        if (key == null) {
            return;
        }
        this.listFor(key, true).add(value);
    }

}
