/*
 * Replaces one element, queues notifyItemChanged at its index, and returns the old element.
 */
package ui.observable

interface ReplaceableList<T> : ObservableItems<T>, AdapterNotifying<T> {
    fun setWithNotify(index: Int, element: T): T {
        return getItems().set(index, element).also {
            notifyAdapter({ it.notifyItemChanged(index) }, it)
        }
    }
}
