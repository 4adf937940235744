/*
 * Insertion-ordered linked map that adds a HashMap from each key to its entry, so lookups avoid
 * the base class's linear scan. The hash index and the linked list must always hold the same
 * entries.
 */
package app.lru;

import java.util.HashMap;

public final class IndexedLinkedMap<K, V> extends LinkedMap<K, V> {
    public final HashMap<K, LinkedEntry<K, V>> keyed = new HashMap<>();

    @Override
    public LinkedEntry<K, V> findEntry(K key) {
        return keyed.get(key);
    }

    @Override
    public V put(K key, V value) {
        // An existing key keeps its old value, and that value is returned.
        LinkedEntry<K, V> entry = findEntry(key);
        if (entry != null) {
            return entry.value;
        }

        HashMap<K, LinkedEntry<K, V>> keyed = this.keyed;
        LinkedEntry<K, V> newEntry = new LinkedEntry<>(key, value);

        // put entry to the end of list
        size++;
        if (tail == null) {
            head = newEntry;
            tail = newEntry;
        } else {
            tail.next = newEntry;
            newEntry.prev = tail;
            tail = newEntry;
        }

        keyed.put(key, newEntry);

        return null;
    }

    @Override
    public V remove(K key) {
        // The base remove finds the entry through the overridden findEntry, which reads the index,
        // so the index entry must be dropped only after the base remove runs.
        V removed = super.remove(key);
        keyed.remove(key);
        return removed;
    }
}
