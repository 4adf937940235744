/*
 * Appends to the backing list and queues an insert notification starting at the list's size before
 * the append.
 */
package ui.observable

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

interface InsertableList<T> : ObservableItems<T>, AdapterNotifying<T> {
    fun addWithNotify(element: T): Boolean {
        // Example: adding to a 3-item list records notifyItemInserted(3).
        return getItems().size.let { index ->
            getItems().add(element).also {
                notifyAdapter({ it.notifyItemInserted(index) }, it)
            }
        }
    }

    fun addAllWithNotify(elements: Collection<T>): Boolean {
        return getItems().size.let { index ->
            getItems().addAll(elements).also {
                notifyAdapter(
                    {
                        // Launched on the main scope when the queued notifier runs, so the range
                        // notice fires after that run.
                        MainScope().launch {
                            it.notifyItemRangeInserted(index, elements.size)
                        }
                    },
                    it
                )
            }
        }
    }
}
