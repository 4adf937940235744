/*
 * Adapter action telling the adapter that every item may have changed, forcing a full rebind.
 */
package app.xlist

import androidx.recyclerview.widget.RecyclerView

object NotifyDataSetChangedAction : Function1<RecyclerView.Adapter<*>, Unit> {
    override fun invoke(adapter: RecyclerView.Adapter<*>) {
        adapter.notifyDataSetChanged()
    }
}
