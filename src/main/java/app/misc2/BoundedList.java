/*
 * LinkedList capped at 300 elements that drops entries from the front to make room for new ones. A
 * single add removes one head element when the list is full. A bulk add removes as many head
 * elements as the overflow needs, but never more than the list holds.
 */
package app.misc2;

import java.util.Collection;
import java.util.LinkedList;

public final class BoundedList<T> extends LinkedList<T> {
    private final int maxSize;

    public BoundedList() {
        this(0);
    }

    @Override
    public final void add(int index, T t) {
        // After dropping the head, the index shifts down by one so the element keeps its place
        // relative to the remaining ones; index 0 stays 0.
        if (super.size() == this.maxSize) {
            super.remove(0);
            if (index > 0) {
                index--;
            }
        }
        super.add(index, t);
    }

    @Override
    public final boolean add(T t) {
        if (super.size() == this.maxSize) {
            super.remove(0);
        }
        return super.add(t);
    }

    @Override
    public final boolean addAll(int index, Collection<? extends T> elements) {
        int size = super.size();
        int sizeDiff = elements.size() + size;
        int i = this.maxSize;
        if (sizeDiff >= i) {
            // With 290 held and 20 added, sizeDiff is 310, so 10 are removed and the result is
            // 300. Adding 350 to an empty list removes nothing.
            int removed = Math.min(sizeDiff - i, size);
            removeRange(0, removed);
            // An index at or below the removed count becomes 0 for any non-negative index; for
            // example, index 5 with 10 removed inserts at the head.
            index = index > removed ? index - removed : Math.min(index, 0);
        }
        return super.addAll(index, elements);
    }

    @Override
    public final boolean addAll(Collection<? extends T> elements) {
        int size = super.size();
        int sizeDiff = elements.size() + size;
        int i = this.maxSize;
        if (sizeDiff >= i) {
            removeRange(0, Math.min(sizeDiff - i, size));
        }
        return super.addAll(elements);
    }

    public BoundedList(int i) {
        // The argument is not read; the cap is always 300.
        this.maxSize = 300;
    }
}
