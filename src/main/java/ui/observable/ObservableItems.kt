/*
 * Gives the notify helpers the mutable list they edit directly.
 */
package ui.observable

interface ObservableItems<T> {
    fun getItems(): MutableList<T>
}
