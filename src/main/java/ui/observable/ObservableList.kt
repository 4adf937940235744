/*
 * Wires the insert, remove and replace helpers onto a LinkedList-backed base, so add, addAll,
 * clear, set and removeRange edit the list and queue matching adapter notifications. The helpers
 * edit getItems(), which is the delegate itself, so they do not re-enter these overrides.
 */
package ui.observable

import android.annotation.SuppressLint
import java.util.LinkedList

class ObservableList<T>(
    initialCapacity: Int,
) : ObservableListBase<T>(
    LinkedList<T>()
), InsertableList<T>, RemovableList<T>, ReplaceableList<T> {
    override fun removeRange(count: Int, notify: Boolean) {
        removeRangeWithNotify(count, notify)
    }

    override fun truncate(newSize: Int) {
        size.let {
            val length = it - newSize
            // Only marks a range changed and removes nothing; size 5 with truncate(2) records
            // notifyItemRangeChanged(2, 3).
            if (length > 0)
                notifyAdapter({ it.notifyItemRangeChanged(newSize, length) }, this)
        }
    }

    override fun add(element: T): Boolean {
        return addWithNotify(element)
    }

    override fun addAll(elements: Collection<T>): Boolean {
        return addAllWithNotify(elements)
    }

    override fun clear() {
        return clearWithNotify()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setAll(collection: Collection<T>) {
        val view = getItems()
        view.clear()
        view.addAll(collection)
        notifyAdapter({ it.notifyDataSetChanged() }, view)
    }

    override fun set(index: Int, element: T): T {
        return setWithNotify(index, element)
    }
}
