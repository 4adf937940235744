package app.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * Receives an observable list's contents (a fixed copy) with the adapter changes recorded since
 * the last delivery (app.xlist.ObservableList2).
 */
fun interface ListObserver<E> {
    fun onListChanged(list: List<E>, changes: List<(RecyclerView.Adapter<*>) -> Unit>)
}
