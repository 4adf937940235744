/*
 * Shows the user's own room card above a three-tab pager of room lists. The Compose card reads
 * currentRoom, and refreshUI fills it when a MyRoomAction.MyRoomInfoRsp arrives. setupViews
 * connects the compose view, the tab strip and the pager, with one fragment factory for each tab.
 * onResume sends a default event to the view model every time the fragment resumes.
 */
package app.room.mine

import app.base2.ViewModelLazy
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.dalrarel.basic.ui.adapter.FragmentTabAdapter
import com.dalrarel.live.app.ui.room.viewmodel.MineViewModel
import com.live.darling.R
import com.live.darling.data.model.room.RoomInfo
import com.live.darling.libs.frame.base.ext.Res

import databinding.FragmentMineBinding
import analytics.DimensionUtils
import app.base2.BaseViewState
import ui.observable.ObservableList
import app.room.action.MyRoomAction
import app.room.action.SimpleEvent

import mapper.OrientationLabels

import kotlin.LazyThreadSafetyMode

class MineFragment : SettingsBaseFragment<FragmentMineBinding>() {
    // View model taken from this fragment's store, factory and creation extras
    private val viewModel: MineViewModel by run {
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        // The owner is resolved lazily, once and without locking, the first time the store,
        // factory or extras is needed.
        val owner by lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        ViewModelLazy(
            { this },
            MineViewModel::class,
            { owner.viewModelStore },
            {
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            },
            {
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        )
    }
    /**
     * Compose state for the room shown in the card. It stays null until a response brings a room,
     * and while it is null a click opens the create dialog instead of entering a room.
     */
    private val currentRoom = androidx.compose.runtime.mutableStateOf<RoomInfo?>(null)

    override fun setupViews() {
        val composeView = binding.composeView
        composeView.setContent {
            // Reading the state inside the content makes the card recompose whenever refreshUI
            // stores a new room.
            val room = currentRoom.value
            MyRoomCard(
                { MyRoomCardContent(room) },
                MyRoomClickAction(room, this)
            )
        }
        // titles feed the tab strip. tabs holds localized versions of the same three strings and
        // is used only for the click toast. Both lists and the factory list must stay in the same
        // order, so that index i means the same tab in all three.
        val titles = arrayListOf<String>()
        val tabs = arrayListOf<String>()
        titles.add(getString(R.string.s2))
        titles.add(getString(R.string.ag))
        titles.add(getString(R.string.b7))
        tabs.add(OrientationLabels.getLocalizedString(R.string.s2, false, requireContext()))
        tabs.add(OrientationLabels.getLocalizedString(R.string.ag, false, requireContext()))
        tabs.add(OrientationLabels.getLocalizedString(R.string.b7, false, requireContext()))
        // One fragment factory per tab, in title order. Each one ignores the position it is given
        // and always builds its own sub-type.
        val itemPositionToFactory = ObservableList<(Int) -> Fragment>(0)
        itemPositionToFactory.add(RecentlySubTypeProvider)
        itemPositionToFactory.add(FollowingSubTypeProvider)
        itemPositionToFactory.add(ManagedSubTypeProvider)
        binding.tabLayout.setData(titles)
        binding.tabLayout.applyIndicatorStyle(18f, 16f, Res.color(R.color.zy), Res.color(R.color.zy), DimensionUtils.dpToPx(30).toInt(), DimensionUtils.dpToPx(26).toInt())
        binding.tabLayout.updateIndicator(DimensionUtils.dpToPx(12).toInt(), DimensionUtils.dpToPx(4).toInt(), DimensionUtils.dpToPx(4).toInt(), DimensionUtils.dpToPx(2).toInt(), intArrayOf(Res.color(R.color.l5), Res.color(R.color.hn)))

        val adapterIn = FragmentTabAdapter(this)
        itemPositionToFactory.register(null, adapterIn)
        binding.tabLayout_ng.setAdapter(adapterIn)
        binding.tabLayout.bindViewPager(binding.tabLayout_ng.viewPager2)
        // Clicking tab i toasts tabs[i]. An index outside the list shows nothing.
        binding.tabLayout.setOnItemClick(TabTitleToast2(tabs))
    }

    override fun refreshUI(event: BaseViewState) {
        when (event) {
            is MyRoomAction.MyRoomInfoRsp -> {
                val roomInfo = event.info
                // A response without room info is ignored, so the card keeps showing the last room
                // it had.
                if (roomInfo != null) {
                    currentRoom.value = roomInfo
                }
            }

            else -> {}
        }
    }

    override fun createBinding(parent: ViewGroup): FragmentMineBinding {
        // The single-argument inflate does not use parent, so the root view is not attached to it
        // here.
        return FragmentMineBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, not only the first, so the view model receives the event again
        // each time the fragment returns.
        viewModel.dispatchEvent(SimpleEvent.Default.instance)
    }
}
