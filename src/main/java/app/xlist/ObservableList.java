/*
 * List wrapper that forwards each mutation to the delegate and then records a matching adapter
 * notification, with the call's result, through recordChange.
 */
package app.xlist;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import kotlin.Unit;

public final class ObservableList<T> extends BaseObservableList<T> {
    /**
     * 代理的原数据
     */
    public final List<T> delegate;

    public ObservableList() {
        this(new LinkedList<T>());
    }

    public ObservableList(List<T> list) {
        super(list);
        this.delegate = list;
    }

    @Override
    public boolean add(T element) {
        // The old size is the insert position: with 3 items, the new element lands at index 3.
        int size = delegate.size();
        boolean result = delegate.add(element);

        recordChange(new NotifyItemInsertedAction(size), result);
        return result;
    }

    @Override
    public boolean addAll(Collection<? extends T> elements) {
        final int size = size();
        boolean result = delegate.addAll(elements);

        recordChange(new NotifyItemRangeInsertedAction(size, (Collection<Object>) elements), result);
        return result;
    }

    @Override
    public void clear() {
        // Taken before clearing, so a list of 5 items records a removed range sized 5.
        int size = delegate.size();
        delegate.clear();

        recordChange(new NotifyItemRangeRemovedAction(size), Unit.INSTANCE);
    }

    @Override
    public T set(int index, T element) {
        // An invalid index throws from the delegate before any change is recorded.
        T oldValue = delegate.set(index, element);

        recordChange(new NotifyItemChangedAction(index), oldValue);
        return oldValue;
    }
}
