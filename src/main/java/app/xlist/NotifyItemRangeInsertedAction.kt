/*
 * Adapter action reporting a block inserted at start. Only the size of items is used, read when
 * the action runs.
 */
package app.xlist

import androidx.recyclerview.widget.RecyclerView

class NotifyItemRangeInsertedAction(
    private val start: Int,
    private val items: Collection<Any>
) : Function1<RecyclerView.Adapter<*>, Unit> {
    override fun invoke(adapter: RecyclerView.Adapter<*>) {
        adapter.notifyItemRangeInserted(start, items.size)
    }
}
