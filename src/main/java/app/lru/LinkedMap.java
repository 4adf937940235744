/*
 * Insertion-ordered map kept as a doubly linked list of immutable entries, with lookup by a linear
 * scan from the head. Iterators made by iterator() register in a weak-keyed map, and remove()
 * notifies every registered listener about the entry before unlinking it, so those iterators can
 * step past removed entries. put appends new keys at the tail and never replaces a value. Equality
 * depends on entry order, while hashing does not.
 */
package app.lru;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class LinkedMap<K, V> implements Iterable<Map.Entry<K, V>> {
    /**
     * The keys are weak, so an iterator that nothing else references drops out once it is
     * collected and then gets no removal callbacks.
     */
    public final WeakHashMap<ModificationListener<K, V>, Boolean> iteratingEntries = new WeakHashMap<>();
    public LinkedEntry<K, V> head;
    public LinkedEntry<K, V> tail;
    public int size = 0;

    /**
     * Scans from the head and calls equals on each stored key, so the cost grows with size and
     * stored keys must be non-null.
     */
    public LinkedEntry<K, V> findEntry(K key) {
        LinkedEntry<K, V> entry = head;
        while (entry != null) {
            if (entry.key.equals(key)) {
                return entry;
            }
            entry = entry.next;
        }
        return null;
    }

    public V put(K key, V value) {
        // Acts as put-if-absent: for a present key the stored value stays and is returned, and a
        // null result means a new entry was appended.
        LinkedEntry<K, V> entry = findEntry(key);
        if (entry != null) {
            return entry.value;
        }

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

        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LinkedMap)) return false;

        LinkedMap<?, ?> that = (LinkedMap<?, ?>) other;
        if (this.size != that.size) return false;

        Iterator<Map.Entry<K, V>> iterator = this.iterator();
        Iterator<?> otherIterator = that.iterator();

        while (iterator.hasNext() && otherIterator.hasNext()) {
            Map.Entry<K, V> next = iterator.next();
            Object nextOther = otherIterator.next();
            if ((next == null && nextOther != null) || (next != null && !next.equals(nextOther))) {
                return false;
            }
        }

        return !iterator.hasNext() && !otherIterator.hasNext();
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        for (Map.Entry<K, V> entry : this) {
            hash += entry.hashCode();
        }
        return hash;
    }

    public V remove(K key) {
        LinkedEntry<K, V> entry = findEntry(key);
        if (entry == null) return null;
        size--;

        // Listeners are told before the unlink, so they can still read the removed entry's prev
        // and next links to reposition themselves.
        if (!iteratingEntries.isEmpty()) {
            for (ModificationListener<K, V> listener : iteratingEntries.keySet()) {
                listener.onRemoved(entry);
            }
        }

        LinkedEntry<K, V> prev = entry.prev;
        LinkedEntry<K, V> next = entry.next;
        if (prev != null) {
            prev.next = entry.next;
        } else {
            head = entry.next;
        }
        if (next != null) {
            next.prev = prev;
        } else {
            tail = prev;
        }
        // Clearing these links leaves the removed entry pointing nowhere into the list.
        entry.next = null;
        entry.prev = null;
        return entry.value;
    }

    @Override
    public final Iterator<Map.Entry<K, V>> iterator() {
        // The iterator captures the current head and tail, so entries put later are not reached.
        // Removals reach it through the registration below.
        AscendingIterator<K, V> iterator = new AscendingIterator<>(head, tail);
        iteratingEntries.put(iterator, Boolean.FALSE);
        return iterator;
    }

    @Override
    public final String toString() {
        // Builds text such as [a=1, b=2] in insertion order.
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        Iterator<Map.Entry<K, V>> iterator = iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next().toString());
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }
        return builder.append("]").toString();
    }

    /**
     * Key and value are final and setValue throws, so an entry never changes after insertion;
     * equals and hashCode call methods on both, so neither may be null.
     */
    public static final class LinkedEntry<K, V> implements Map.Entry<K, V> {
        public final K key;
        public final V value;
        public LinkedEntry<K, V> prev;
        public LinkedEntry<K, V> next;

        public LinkedEntry(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof LinkedEntry)) {
                return false;
            }
            LinkedEntry<?, ?> object = (LinkedEntry<?, ?>) obj;
            return key.equals(object.key)
                    && value.equals(object.value);
        }

        @Override
        public final K getKey() {
            return key;
        }

        @Override
        public final V getValue() {
            return value;
        }

        @Override
        public final int hashCode() {
            return key.hashCode() ^ value.hashCode();
        }

        @Override
        public final V setValue(V value) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public final String toString() {
            return key + "=" + value;
        }
    }

    /**
     * Walks from start to end by following next links.
     */
    public static final class AscendingIterator<K, V> extends EntryIterator<K, V> {
        AscendingIterator(LinkedEntry<K, V> start, LinkedEntry<K, V> end) {
            super(start, end);
        }

        @Override
        public LinkedEntry<K, V> previousOf(LinkedEntry<K, V> entry) {
            return entry.prev;
        }

        @Override
        public LinkedEntry<K, V> nextOf(LinkedEntry<K, V> entry) {
            return entry.next;
        }
    }

    /**
     * Reverses the directions, so nextOf follows prev links; start must therefore be the later
     * entry and end the earlier one.
     */
    public static final class DescendingIterator<K, V> extends EntryIterator<K, V> {

        DescendingIterator(LinkedEntry<K, V> start, LinkedEntry<K, V> end) {
            super(start, end);
        }

        @Override
        public LinkedEntry<K, V> previousOf(LinkedEntry<K, V> entry) {
            return entry.next;
        }

        @Override
        public LinkedEntry<K, V> nextOf(LinkedEntry<K, V> entry) {
            return entry.prev;
        }
    }

    /**
     * Yields entries from cursor to end inclusive; end caps the walk at the tail captured when the
     * iterator was made.
     */
    public static abstract class EntryIterator<K, V> extends ModificationListener<K, V>
            implements Iterator<Map.Entry<K, V>> {
        public LinkedEntry<K, V> cursor;
        public LinkedEntry<K, V> end;

        public EntryIterator(LinkedEntry<K, V> start, LinkedEntry<K, V> end) {
            this.end = end;
            this.cursor = start;
        }

        public abstract LinkedEntry<K, V> previousOf(LinkedEntry<K, V> entry);

        public abstract LinkedEntry<K, V> nextOf(LinkedEntry<K, V> entry);

        @Override
        public final void onRemoved(LinkedEntry<K, V> entry) {
            if (end == entry && entry == cursor) {
                cursor = null;
                end = null;
            }
            if (end == entry) {
                end = previousOf(end);
            }
            if (cursor == entry) {
                cursor = cursor == end || end == null ? null : nextOf(cursor);
            }
        }

        @Override
        public final boolean hasNext() {
            return cursor != null;
        }

        @Override
        public final Map.Entry<K, V> next() {
            Map.Entry<K, V> result = cursor;
            // After end is returned the cursor becomes null, so hasNext() turns false.
            cursor = cursor == end || end == null ? null : nextOf(cursor);
            return result;
        }
    }

    /**
     * Callback type stored in iteratingEntries; remove() calls onRemoved on every live registered
     * listener.
     */
    public static abstract class ModificationListener<K, V> {
        public abstract void onRemoved(LinkedEntry<K, V> entry);
    }

    /**
     * Follows live links rather than a captured range, so entries appended later are reached;
     * atStart means no entry has been returned yet.
     */
    public final class SafeIterator extends ModificationListener<K, V> implements Iterator<Map.Entry<K, V>> {
        public boolean atStart = true;
        public LinkedEntry<K, V> current;

        @Override
        public final void onRemoved(LinkedEntry<K, V> entry) {
            // Stepping back to the predecessor makes the next call return the removed entry's
            // successor. If the head is removed, the iterator goes back to the start state and
            // next() yields the new head.
            if (entry == current) {
                current = current.prev;
                atStart = current == null;
            }
        }

        @Override
        public final boolean hasNext() {
            if (atStart) {
                return head != null;
            }
            return current != null && current.next != null;
        }

        @Override
        public final Map.Entry<K, V> next() {
            if (atStart) {
                atStart = false;
                current = head;
            } else {
                current = current != null ? current.next : null;
            }
            return current;
        }
    }
}
