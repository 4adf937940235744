/*
 * Shows a one-column, pull-to-refresh list of rooms backed by a fragment-scoped list view model.
 * The adapter wraps the view model's rooms and, when it needs more, sends a LoadRoomList with the
 * current pageIndex and keyword; results come back through refreshUI as SquareFeedLoadState, which
 * stops the spinner and hands the load state to the adapter. Adapter, card style and layout
 * manager are lazy, so they are first built in setupViews.
 */
package app.room.mine

import app.base2.ViewModelLazy
import android.view.ViewGroup
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import com.dalrarel.basic.ui.adapter.ConcatListAdapter
import com.dalrarel.basic.ui.adapter.ViewCreators
import com.dalrarel.live.app.ui.room.viewmodel.RoomListViewModel
import com.live.darling.R
import com.live.darling.libs.frame.base.ext.Res
import app.analytics.prediction.RefreshListener
import app.ui.state.ComposeViewFactoryFlagTrueAlt
import app.ui.state.ComposeViewFactoryFlagTrue
import app.ui.state.ComposeViewFactoryNoFlag
import app.ui.state.ComposeViewFactoryNoFlagAlt
import app.functions.GridItemDecoration
import analytics.DimensionUtils
import app.binding.RefreshListBaseBinding
import app.base2.BaseViewState
import app.room.ui3.RoomCardItem
import app.room.action.LoadRoomList
import app.room.action.SquareFeedLoadState

/**
 * 房间列表
 */
class RoomListFragment : TabBaseFragment<RefreshListBaseBinding>() {
    companion object {
        const val initialPosition = 0
    }

    /**
     * Read each time a page is requested, so a change applies to the next load.
     */
    var pageIndex: Long = 0
    var keyword: String = ""
    val viewModelDelegate: ViewModelLazy<RoomListViewModel>

    init {
        // View model scoped to this fragment, store owner resolved lazily
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        // Resolved on first access with no locking.
        val owner by lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        val extrasProducer: (() -> androidx.lifecycle.viewmodel.CreationExtras)? = null
        viewModelDelegate = ViewModelLazy(
            { this },
            RoomListViewModel::class,
            { owner.viewModelStore },
            {
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            },
            {
                extrasProducer?.invoke()
                    ?: (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
            }
        )
    }

    /**
     * One shared instance, so the item decoration can match it by identity.
     */
    private val styleDelegate = lazy {
        RoomCardItem(RecommendRoomReporter)
    }
    private val adapterDelegate = lazy {
        ConcatListAdapter(
            true,
            this,
            viewModelDelegate.value.rooms,
            styleDelegate.value,
            ViewCreators(
                ComposeViewFactoryNoFlag,
                ComposeViewFactoryFlagTrueAlt,
                ComposeViewFactoryFlagTrue,
                ComposeViewFactoryNoFlagAlt
            )
        ) {
            // Called by the adapter when it asks for more rooms.
            viewModelDelegate.value.handleEvent(LoadRoomList(false, pageIndex, keyword))
        }
    }
    private val layoutManagerDelegate = lazy {
        // A span count of 1 makes the grid a single column.
        androidx.recyclerview.widget.GridLayoutManager(requireContext(), 1)
    }
    /**
     * The predicate marks positions whose wrapped adapter is the room card style, so the spacing
     * rule applies only to room cards.
     */
    private val itemDecoration = GridItemDecoration(
        DimensionUtils.dpToPx(0),
        DimensionUtils.dpToPx(8),
        { position ->
            adapterDelegate.value.concatAdapter.getWrappedAdapterAndPosition(position).first == styleDelegate.value
        },
        0
    )

    override fun setupViews() {
        binding.recyclerView.apply {
            adapter = adapterDelegate.value.concatAdapter
            layoutManager = layoutManagerDelegate.value
            setHasFixedSize(true)
            addItemDecoration(itemDecoration)
        }
        // 下拉刷新
        binding.refreshLayout.setColorSchemeColors(Res.color(R.color.na))
        binding.refreshLayout.setOnRefreshListener(RefreshListener(this))
    }

    override fun createBinding(container: ViewGroup): RefreshListBaseBinding {
        return androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.wf, null, false)
    }

    override fun refreshUI(event: BaseViewState) {
        if (event is SquareFeedLoadState) {
            // Any load state ends a pull-to-refresh spinner, whatever its outcome.
            binding.refreshLayout.isRefreshing = false
            adapterDelegate.value.updateState(event.state)
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears the spinner so it is not left on when the fragment comes back.
        binding.refreshLayout.isRefreshing = false
    }
}
