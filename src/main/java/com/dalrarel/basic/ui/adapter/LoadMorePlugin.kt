/*
 * A single-item adapter for a load-more cell whose view type is the ordinal of its ViewState.
 * Binding drives loading. None with autoLoad, or Load, calls onLoadMore once, and further calls
 * wait until changeViewState resets loadState. Hide switches to Load when the last list position
 * is fully visible. Attaching registers the scroll listener and prepares the span fix, and
 * detaching undoes both.
 */
package com.dalrarel.basic.ui.adapter

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

private const val TAG = "LoadMorePlugin"

class LoadMorePlugin(
    private val autoLoad: Boolean,
    val itemFactories: ViewCreators,
    private val onLoadMore: () -> Unit,
) : Adapter<ViewHolder>() {

    /**
     * Dispatching on the main scope defers notifyItemChanged, so a state change made during
     * onBindViewHolder does not notify the adapter mid-layout.
     */
    private val scope = MainScope()
    /**
     * State changes should go through changeViewState so that loadState resets and the cell
     * redraws.
     */
    @JvmField var viewState: ViewState = ViewState.None
    /**
     * Loading blocks repeat calls to onLoadMore, and only changeViewState sets it back to Wait.
     */
    private var loadState: LoadState = LoadState.Wait
    private val scrollListener = LoadMoreScrollListener(this)
    private val hiddenViewFactory = HiddenViewFactory(this)
    /**
     * Stays a no-op until onAttachedToRecyclerView supplies the real action.
     */
    private var attachAction: () -> Unit = NoOpAction
    var spanLookupSet: Boolean = false
    private var recyclerView: RecyclerView? = null

    /**
     * A repeated state is ignored. For example, Load to NoMore resets loadState and rebinds
     * position 0 as the footer view.
     */
    fun changeViewState(state: ViewState) {
        if (viewState == state) return

        Log.d(TAG, "changeState $viewState -> $state")
        viewState = state
        loadState = LoadState.Wait
        scope.launch {
            notifyItemChanged(0)
        }
    }

    private fun triggerLoad() {
        Log.d(TAG, "loadState:$loadState")
        if (loadState == LoadState.Loading) return

        loadState = LoadState.Loading
        onLoadMore()
    }

    override fun getItemViewType(
        position: Int
    ): Int {
        return viewState.ordinal
    }

    override fun onAttachedToRecyclerView(
        recyclerView: RecyclerView
    ) {
        super.onAttachedToRecyclerView(recyclerView)
        Log.d(TAG, "onAttachedToRecyclerView")
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(scrollListener)
        attachAction = LoadMoreAttachAction(this, recyclerView)
    }

    override fun onBindViewHolder(
        holder: ViewHolder, position: Int
    ) {
        holder as StateViewHolder
        Log.d(TAG, "onBindViewHolder ${holder.viewState} $position, curViewState:$viewState")
        // Switches on the adapter's current state, not on the state the holder was created with.
        when (viewState) {
            ViewState.None -> if (autoLoad) {
                triggerLoad()
            }

            ViewState.Hide -> {
                val manager = recyclerView?.layoutManager ?: return
                // GridLayoutManager extends LinearLayoutManager, so grids use the first branch. In
                // a staggered grid, the highest of the per-span positions counts.
                val showingPosition =
                    when (manager) {
                        is LinearLayoutManager -> manager.findLastCompletelyVisibleItemPosition()
                        is StaggeredGridLayoutManager -> {
                            manager.findLastCompletelyVisibleItemPositions(null)
                                .maxOrNull()
                                ?: RecyclerView.NO_POSITION
                        }

                        else -> RecyclerView.NO_POSITION
                    }
                Log.d(TAG, "showingPosition:$showingPosition,  manager!!.itemCount${manager.itemCount}")
                // manager.itemCount counts the whole list. With 10 items, the cell switches to
                // Load once position 9 is completely visible.
                if (showingPosition == manager.itemCount - 1) {
                    changeViewState(ViewState.Load)
                }
            }

            ViewState.Load -> {
                triggerLoad()
            }

            else -> { /* Ignore */
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewHolder {
        if (!spanLookupSet) {
            attachAction()
        }

        // with(ViewState) brings the companion's Int.toViewState extension into scope.
        val viewState = with(ViewState) { viewType.toViewState() }
        return StateViewHolder(
            viewState, when (viewState) {
                ViewState.None, ViewState.Hide -> hiddenViewFactory
                ViewState.Load -> itemFactories.headerFactory
                ViewState.NoMore -> itemFactories.footerFactory
                ViewState.Empty -> itemFactories.emptyFactory
                ViewState.Error -> itemFactories.errorFactory
            }(parent.context).apply {
                // Gives each created view its own id.
                id = View.generateViewId()
            }
        )
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        Log.d(TAG, "onDetachedFromRecyclerView")
        this.recyclerView = null
        recyclerView.removeOnScrollListener(scrollListener)

        // The lookup is restored only if it is still the wrapper. If another lookup replaced it,
        // spanLookupSet stays true.
        val manager = recyclerView.layoutManager as? GridLayoutManager
        val lookup = manager?.spanSizeLookup as? LoadSpanSizeLookup
        if (manager != null && lookup != null) {
            manager.spanSizeLookup = lookup.originalLookup

            spanLookupSet = false
        }
    }

    override fun getItemCount(): Int {
        // There is always exactly one item, and each state is shown by changing that item's view
        // type.
        return 1
    }

    class LoadSpanSizeLookup(
        private val layoutManager: GridLayoutManager
    ) : GridLayoutManager.SpanSizeLookup() {

        /**
         * Captures the lookup that was current when the wrapper was created, so detach can put it
         * back.
         */
        val originalLookup: GridLayoutManager.SpanSizeLookup = layoutManager.spanSizeLookup

        // 最后一项占满整行，其余沿用原来的规则
        override fun getSpanSize(position: Int): Int {
            // With spanCount 3 and 21 items, position 20 spans 3 columns and the other positions
            // keep their original sizes.
            return if (position == layoutManager.itemCount - 1) {
                layoutManager.spanCount
            } else {
                originalLookup.getSpanSize(position)
            }
        }
    }

    private enum class LoadState {
        Wait,
        Loading,
    }

    enum class ViewState {
        None,
        Hide,
        Load,
        Empty,
        NoMore,
        Error,
        ;

        companion object {
            /**
             * values() is copied once and cached. An ordinal outside 0..5 throws
             * ArrayIndexOutOfBoundsException.
             */
            private val entities by lazy { values() }
            fun Int.toViewState(): ViewState = entities[this]
        }
    }

    /**
     * Records the state the holder was built for, which is used only in logging.
     */
    private class StateViewHolder(
        val viewState: ViewState, view: View
    ) : ViewHolder(view)
}
