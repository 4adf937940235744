/*
 * Removes all items, one index or a head range, queueing matching removal notices; truncate and
 * removeRange come from implementers.
 */
package ui.observable

interface RemovableList<T> : ObservableItems<T>, AdapterNotifying<T> {
    fun removeRange(count: Int, notify: Boolean)
    fun truncate(newSize: Int)

    fun clearWithNotify() {
        // Size is read first; after clear it would be 0.
        val size = getItems().size
        getItems().clear()
        notifyAdapter(
            { it.notifyItemRangeRemoved(0, size) }, Unit
        )
    }

    fun removeAtWithNotify(index: Int, notify: Boolean): T {
        return getItems().removeAt(index).also {
            notifyAdapter(
                {
                    it.notifyItemRemoved(index)
                    // truncate runs only when the queued notifier is executed, not at removal
                    // time.
                    if (notify) truncate(index)
                },
                it
            )
        }
    }

    fun removeRangeWithNotify(count: Int, notify: Boolean) {
        var fromIndex = 0
        val size = getItems().size
        if (count > size) {
            throw IndexOutOfBoundsException("End Index: $count > List Size: $size")
        }
        // fromIndex stays 0, so the first count items go; size 5 with count 2 removes items 0 and
        // 1 and records notifyItemRangeRemoved(0, 2).
        val numMoved: Int = count + fromIndex
        if (numMoved > 0) {
            repeat(numMoved) { getItems().removeAt(0) }
            notifyAdapter({ it.notifyItemRangeRemoved(0, count) }, this)
            if (notify)
                truncate(0)
        } else if (numMoved < 0) {
            throw IndexOutOfBoundsException(
                "Start Index: ${fromIndex} > End Index: $count"
            )
        }
    }
}
