/*
 * Read-only List wrapper that batches RecyclerView adapter notifications for AdapterDataUpdater
 * observers. Mutating code calls recordChange with an adapter action, which is queued only while
 * observers exist, and a version counter is bumped. flush then delivers the queued actions
 * together with a copied snapshot of the items, rebuilding that copy only when the version has
 * moved. New observers receive the current snapshot with a full refresh.
 */
package app.xlist

import android.annotation.SuppressLint
import android.os.Looper
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.dalrarel.basic.ui.adapter.AdapterDataUpdater
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.LinkedList

abstract class BaseObservableList<T>(initSource: List<T>) : List<T> {
    private val source: List<T> = initSource
    private val view: List<T> = initSource
    private var version: Long = 0
    /**
     * Pairs the version at copy time with a copy of the items; observers always receive this copy
     * rather than the live source.
     */
    private var snapshot: Pair<Long, ArrayList<T>> = version to ArrayList(initSource)
    private val scope: CoroutineScope = MainScope()
    /**
     * Holds adapter actions recorded since the last flush, in the order they were recorded.
     */
    private val pending: LinkedList<Function1<RecyclerView.Adapter<*>, Unit>> = LinkedList()
    @JvmField val observers: LinkedHashSet<AdapterDataUpdater<T>> = LinkedHashSet()

    private fun notifyObservers(payload: List<Function1<RecyclerView.Adapter<*>, Unit>>) {
        snapshot()
        observers.forEach { it.updateItems(snapshot.second, payload) }
    }

    // Rebuilds the snapshot copy when the list changed since it was taken.
    private fun snapshot() {
        val listVersion = snapshot.first
        if (version != listVersion) {
            // Copies through this list's iterator, which reads the current contents of source.
            snapshot = version to ArrayList(this)
        }
    }

    /**
     * Returns result unchanged so a mutator can wrap its return value. The version rises even with
     * no observers, so the next snapshot still picks up the change.
     */
    fun <R : Any?> recordChange(change: Function1<RecyclerView.Adapter<*>, Unit>, result: R): R {
        if (observers.isNotEmpty()) {
            pending.add(change)
        }
        version += 1
        return result
    }

    // Hands the pending changes to the observers on the main thread.
    fun flush() {
        // The queue is copied and cleared before delivery, so any change recorded during delivery
        // waits for the next flush.
        val payload = ArrayList<Function1<RecyclerView.Adapter<*>, Unit>>(pending)
        pending.clear()
        if (Looper.getMainLooper().thread === Thread.currentThread()) {
            notifyObservers(payload)
        } else {
            // Delivery is posted here, so the snapshot is taken now to match this flush's payload.
            snapshot()
            val items = snapshot.second
            // Runs later on MainScope. Observers are iterated when the coroutine runs, so one
            // registered in between also receives this payload.
            scope.launch {
                observers.forEach { it.updateItems(items, payload) }
            }
        }
    }

    override val size: Int get() = source.size
    override fun get(index: Int): T = source[index]
    override fun isEmpty(): Boolean = source.isEmpty()
    override fun contains(element: T): Boolean = source.contains(element)
    override fun iterator(): Iterator<T> = source.iterator()
    override fun containsAll(elements: Collection<T>): Boolean = source.containsAll(elements)
    override fun indexOf(element: T): Int = source.indexOf(element)
    override fun lastIndexOf(element: T): Int = source.lastIndexOf(element)
    override fun listIterator(): ListIterator<T> = source.listIterator()
    override fun listIterator(index: Int): ListIterator<T> = source.listIterator(index)
    override fun subList(fromIndex: Int, toIndex: Int): List<T> = source.subList(fromIndex, toIndex)

    @SuppressLint("NotifyDataSetChanged")
    fun register(listener: LifecycleOwner?, observer: AdapterDataUpdater<T>) {
        if (!observers.contains(observer)) {
            snapshot()
            observers.add(observer)
            // A new observer starts from the current snapshot with a full data-set refresh rather
            // than any queued item actions.
            observer.updateItems(snapshot.second, listOf(NotifyDataSetChangedOnceAction))
            if (listener != null) {
                @Suppress("UNCHECKED_CAST")
                listener.lifecycle.addObserver(ListObserverBinding(this as BaseObservableList<Any>, observer as AdapterDataUpdater<Any>))
            }
        } else {
            // A duplicate registration only logs a warning, and the observer gets no new refresh.
            Log.w("XList", "$observer already register")
        }
    }
}
