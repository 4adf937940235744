/*
 * Shows one page of rooms: the view model's rooms list feeds a ConcatListAdapter inside a
 * RecyclerView under a swipe-refresh layout. Each load goes out as a GetRoomInfos event. Setup and
 * a pull send true; the callback given to the adapter sends false. The view model answers with
 * UpdateLoadState, which stops the refresh spinner and passes its state to the adapter, whichever
 * kind of load it was.
 */
package app.room.mine

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.base2.BaseViewState
import app.base2.ViewModelUtils.viewModels
import app.binding.FragmentMineSubBinding
import app.room.action.LoadStateEvent
import app.room.action.RoomInfoEvent
import app.room.ui3.MineRoomCard
import app.ui.state.ComposeViewFactoryFlagTrue
import app.ui.state.ComposeViewFactoryFlagTrueAlt
import app.ui.state.ComposeViewFactoryNoFlag
import app.ui.state.ComposeViewFactoryNoFlagAlt
import com.dalrarel.basic.ui.adapter.ConcatListAdapter
import com.dalrarel.basic.ui.adapter.ViewCreators
import com.dalrarel.live.app.ui.room.fragment.MineSubType
import com.dalrarel.live.app.ui.room.viewmodel.MineSubViewModel
import com.live.darling.R
import com.live.darling.libs.frame.base.ext.Res

/**
 * One page of the "mine" rooms tab: the rooms of [subType] (recently viewed, followed, managed),
 * loaded page by page through MineSubViewModel.
 */
class MineSubFragment : ProfileBaseFragment<FragmentMineSubBinding>() {

    /** Set from the "type" argument (MineFragmentFactory) by the argument injector. */
    @JvmField
    var subType: MineSubType = MineSubType.Recently

    private val viewModel: MineSubViewModel by viewModels()

    /**
     * Lazy so that MineRoomCard and the adapter's event read subType after the argument injector
     * has set it, not the Recently default from field init.
     */
    private val adapter by lazy {
        ConcatListAdapter(
            true,
            this,
            viewModel.rooms,
            MineRoomCard(subType),
            ViewCreators(
                ComposeViewFactoryNoFlag,
                ComposeViewFactoryFlagTrueAlt,
                ComposeViewFactoryFlagTrue,
                ComposeViewFactoryNoFlagAlt
            )
        ) {
            viewModel.dispatchEvent(RoomInfoEvent.GetRoomInfos(subType, false))
        }
    }

    /**
     * Inflated with a null parent and not attached; the binding's root is returned unattached.
     */
    override fun createBinding(parent: ViewGroup): FragmentMineSubBinding =
        androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.m4, null, false)

    override fun setupViews() {
        binding.recyclerView.adapter = adapter.concatAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.refreshLayout.setColorSchemeColors(Res.color(R.color.na))
        binding.refreshLayout.setOnRefreshListener {
            viewModel.dispatchEvent(RoomInfoEvent.GetRoomInfos(subType, true))
        }
        // Loads right at setup, with the same true flag a pull sends, so the page fills without a
        // swipe.
        viewModel.dispatchEvent(RoomInfoEvent.GetRoomInfos(subType, true))
    }

    override fun refreshUI(state: BaseViewState) {
        if (state is LoadStateEvent.UpdateLoadState) {
            // Any load state stops the pull spinner, including answers to the adapter's false
            // loads when no refresh was running.
            binding.refreshLayout.isRefreshing = false
            adapter.updateState(state.state)
        }
    }
}
