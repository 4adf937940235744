/*
 * Adapter action reporting count items removed, with the range always starting at position zero.
 */
package app.xlist

import androidx.recyclerview.widget.RecyclerView

class NotifyItemRangeRemovedAction(private val count: Int) : Function1<RecyclerView.Adapter<*>, Unit> {
    override fun invoke(adapter: RecyclerView.Adapter<*>) {
        adapter.notifyItemRangeRemoved(0, count)
    }
}
