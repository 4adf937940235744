/*
 * Performs the same full refresh as NotifyDataSetChangedAction as a separate object; register
 * sends this one to new observers.
 */
package app.xlist

import androidx.recyclerview.widget.RecyclerView

object NotifyDataSetChangedOnceAction : Function1<RecyclerView.Adapter<*>, Unit> {
    override fun invoke(adapter: RecyclerView.Adapter<*>) {
        adapter.notifyDataSetChanged()
    }
}
