/*
 * Adapter action reporting one item inserted at the given position.
 */
package app.xlist

import androidx.recyclerview.widget.RecyclerView

class NotifyItemInsertedAction(private val position: Int) : Function1<RecyclerView.Adapter<*>, Unit> {
    override fun invoke(adapter: RecyclerView.Adapter<*>) {
        adapter.notifyItemInserted(position)
    }
}
