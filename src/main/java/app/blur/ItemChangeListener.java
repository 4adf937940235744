/*
 * Listener told of keyed items being added, removed, or all reset.
 */
package app.blur;

public interface ItemChangeListener<T extends KeyProvider> {

    void onAdded(T item);

    void onRemoved(T item);

    void onReset();
}
