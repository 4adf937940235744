/*
 * Keeps a list whose edits queue adapter notifiers and bump a version, then hands each registered
 * updater a copied snapshot along with those notifiers. notifyAdapter queues only while an updater
 * is registered; flushPending sends the queued batch to all updaters, posting to the main scope
 * when called off the main thread. The snapshot is recopied only after the version moves.
 */
package ui.observable

import android.annotation.SuppressLint
import android.os.Looper
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.dalrarel.basic.ui.adapter.AdapterDataUpdater
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.LinkedHashSet
import java.util.LinkedList
import java.util.function.UnaryOperator

abstract class ObservableListBase<T>(
    protected val delegate: MutableList<T>,
) : MutableList<T> by delegate, ObservableSource<T>, AdapterNotifying<T> {
    private val scope = MainScope()
    private val observers = LinkedHashSet<AdapterDataUpdater<T>>()
    private val pendingNotifiers = LinkedList<(RecyclerView.Adapter<*>) -> Unit>()
    protected val view: MutableList<T> = delegate
    /**
     * Bumped by each notifyAdapter call and compared with snapshot.first to decide whether a new
     * copy is needed.
     */
    var version: Long = 0L
    override fun getItems() = view

    /**
     * Starts as version 0 with a copy of the initial contents.
     */
    private var snapshot = Pair(version, ArrayList(delegate))

    // 记录待通知的适配器操作，并递增版本号
    override fun <R> notifyAdapter(
        notifier: (RecyclerView.Adapter<*>) -> Unit,
        value: R,
    ): R {
        // With no updaters nothing is queued; a later register delivers the full snapshot with
        // notifyDataSetChanged instead.
        if (observers.isNotEmpty()) {
            pendingNotifiers += notifier
        }
        version++
        return value
    }

    @SuppressLint("NotifyDataSetChanged")
    final override fun register(owner: LifecycleOwner?, adapter: AdapterDataUpdater<T>) {
        // A repeat registration is logged and ignored, so the same updater is not given a second
        // full reload.
        if (adapter in observers) {
            Log.w("XList", "$adapter already register")
            return
        }
        updateSnapshot()
        observers += adapter
        adapter.updateItems(
            snapshot.second,
            listOf<(RecyclerView.Adapter<*>) -> Unit>({ it.notifyDataSetChanged() })
        )
        if (owner == null)
            return
        // With an owner, the updater is dropped when that lifecycle is destroyed; without one it
        // stays registered.
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                observers -= adapter
            }
        })
    }

    fun flushPending() {
        // Copy then clear, so notifiers queued while dispatching go into the next flush rather
        // than this one.
        val pending = ArrayList(pendingNotifiers)
        pendingNotifiers.clear()
        // Off the main thread, dispatch is posted with the snapshot taken now, to match this payload.
        if (Thread.currentThread() == Looper.getMainLooper().thread)
            dispatch(pending)
        else {
            updateSnapshot()
            val items = snapshot.second
            scope.launch { observers.forEach { it.updateItems(items, pending) } }
        }
    }

    private fun dispatch(list: List<(RecyclerView.Adapter<*>) -> Unit>) {
        updateSnapshot()
        for (adapter in observers) {
            adapter.updateItems(snapshot.second, list)
        }
    }

    // 版本变化时重新生成快照
    private fun updateSnapshot() {
        if (version != snapshot.first) {
            val version = this.version
            // ArrayList(this) copies through the delegate, so updaters hold a list that later
            // edits do not change.
            snapshot = (version to ArrayList(this))
        }
    }

    /**
     * Each mutator below throws UnsupportedOperationException rather than reaching the delegate,
     * so it queues no notifier.
     */
    override fun remove(element: T): Boolean {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    override fun add(index: Int, element: T) {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    override fun removeAt(index: Int): T {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    override fun removeAll(elements: Collection<T>): Boolean {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    override fun replaceAll(operator: UnaryOperator<T>) {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    override fun retainAll(elements: Collection<T>): Boolean {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    override fun sort(comparator: Comparator<in T>?) {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
