/*
 * Shows a room's public chat messages in a recycler list and keeps it scrolled to the newest item.
 * initViews sets the layout manager and item spacing and turns off item animations.
 * onDataRefreshed builds a new adapter, ties it to the current session's pending message list and
 * scrolls to the end. scrollToLatest reuses a single lazily created scroller.
 */
package app.live.gift

import adapter.RoomUserHost
import android.view.ViewGroup
import app.base2.BaseViewState
import app.base2.ViewModelUtils.viewModels
import com.dalrarel.basic.ui.util.LayoutManagers
import com.dalrarel.feature.live.chat.viewmodel.PublicMsgViewModel
import com.live.darling.design.viewmodel.UserRelationViewModel
import app.chat2.FadingRecyclerBinding
import app.functions.LinearItemDecoration
import app.viewmodel.ViewModelHost
import ui.observable.ObservableList
import app.room.RoomManager
import analytics.DimensionUtils
import app.image.glide.FixedDurationScroller

class ChatMessageFragment : BaseFragment<FadingRecyclerBinding>() {

    /**
     * Created on first use because it needs a context, then reused for every smooth scroll.
     */
    private val scroller by lazy { FixedDurationScroller(requireContext()) }

    val chatViewModel: PublicMsgViewModel by viewModels()
    val relationViewModel: UserRelationViewModel by viewModels()

    override fun refreshUI(state: BaseViewState) {
    }

    override fun initViews() {
        binding.list.layoutManager =
            LayoutManagers.create(null, 15).createLayoutManager(binding.root.context)
        binding.list.addItemDecoration(LinearItemDecoration(DimensionUtils.dpToPx(8).toInt()))
        binding.list.itemAnimator = null
    }

    override fun createBinding(parent: ViewGroup): FadingRecyclerBinding {
        val bind = FadingRecyclerBinding.inflate(layoutInflater, parent, false)
        bind.lifecycleOwner = this
        return bind
    }

    override fun onDataRefreshed(currentTime: Long, isRoomMode: Boolean) {
        // A new adapter is built on each refresh and passed, with this fragment, to the message
        // list's register call.
        val userHost = RoomUserHost(this, MessageHandler(this))

        userHost.registerAdapterDataObserver(AdapterDataChangeObserver(this))
        // If the session is not a ViewModelHost or has no data provider, a new ObservableList(0)
        // is registered instead.
        val dataProvider = (RoomManager.instance.currentSession as? ViewModelHost)
            ?.publicMsgDataProvider
        (dataProvider?.pendingMessages ?: ObservableList(0))
            .register(this, userHost)

        binding.list.adapter = userHost

        scrollToLatest()
    }

    fun scrollToLatest() {
        binding.list.adapter?.run {
            if (itemCount > 0) {
                // Targets the last index, so with 5 items the scroller aims at position 4; an
                // empty adapter skips scrolling.
                scroller.targetPosition = itemCount - 1

                binding
                    .list
                    .layoutManager
                    ?.startSmoothScroll(scroller)
            }
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
