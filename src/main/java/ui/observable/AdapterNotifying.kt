/*
 * Declares recording an adapter notification while passing a value straight through.
 */
package ui.observable

import androidx.recyclerview.widget.RecyclerView

interface AdapterNotifying<T> {
    fun <R> notifyAdapter(
        notifier: (RecyclerView.Adapter<*>) -> Unit,
        value: R
    ): R
}
