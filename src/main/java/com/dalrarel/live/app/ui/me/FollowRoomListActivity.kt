/*
 * Shows followed rooms in two vertical lists: roomListView shows the view model's rooms through a
 * concatenated adapter with a header, and listView shows a second room list that the view model
 * pushes in. Loading starts with a FollowLoadMore event for followedUserId, sent at the end of
 * initViews and again on every pull-to-refresh, and the view model answers through onViewState. A
 * LoadMoreState ends the refresh spinner and forwards paging state to the concatenated adapter. A
 * CreateRoomLoadState fills the second list and switches the container's visibility.
 */
package com.dalrarel.live.app.ui.me

import app.base2.ViewModelLazy

import android.view.View
import android.view.ViewGroup
import view.tools.ViewClickListener
import com.dalrarel.basic.ui.adapter.ConcatListAdapter
import com.dalrarel.basic.ui.adapter.ViewCreators
import com.dalrarel.basic.ui.util.LayoutManagers
import com.dalrarel.live.app.ui.me.viewmodel.FollowRoomViewModel
import com.live.darling.R
import com.live.darling.libs.frame.base.ext.Res
import app.avatar.HiltFollowRoomListActivity
import app.binding.FollowRoomBaseBinding
import app.room.follow.CreateRoomLoadState
import app.room.follow.FollowLoadMore
import app.room.follow.LoadMoreState
import app.base2.BaseViewState
import app.ui.state.ComposeViewFactoryFlagTrue
import app.ui.state.ComposeViewFactoryFlagTrueAlt
import app.ui.state.ComposeViewFactoryNoFlag
import app.ui.state.ComposeViewFactoryNoFlagAlt
import roomlist.RoomItemAdapter

class FollowRoomListActivity : HiltFollowRoomListActivity<FollowRoomBaseBinding>(){

    val viewModel: FollowRoomViewModel by ViewModelLazy(
        { this },
        FollowRoomViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )
    /**
     * Sent with every FollowLoadMore event; it stays 0 unless something assigns it before
     * initViews runs or before a refresh.
     */
    var followedUserId: Long = 0

    private val headerAdapter by lazy {
        RoomItemAdapter(
            FollowRoomItemClickHandler(
                this
            )
        )
    }

    private val footerAdapter by lazy {
        RoomItemAdapter(FollowRoomClickHandler(this))
    }

    /**
     * Combines headerAdapter with the view model's rooms source into one concatAdapter; reading it
     * touches viewModel, so it is first built when initViews assigns it to roomListView.
     */
    private val roomAdapter by lazy {
        ConcatListAdapter(
            true, this, viewModel.rooms, headerAdapter, ViewCreators(
                ComposeViewFactoryNoFlag, ComposeViewFactoryFlagTrueAlt,
                ComposeViewFactoryNoFlagAlt, ComposeViewFactoryFlagTrue
            ), FollowRoomRefreshAction(this)
        )
    }

    /**
     * Each list gets its own layout manager instance because a RecyclerView cannot share one with
     * another RecyclerView.
     */
    private val roomLayoutManager by lazy { LayoutManagers.create(LayoutManagers.Orientation.VERTICAL, 14).createLayoutManager(this) }
    private val footerLayoutManager by lazy { LayoutManagers.create(LayoutManagers.Orientation.VERTICAL, 14).createLayoutManager(this) }

    override fun initViews() {
        binding.roomListView.apply {
            adapter = roomAdapter.concatAdapter
            layoutManager = roomLayoutManager
            setHasFixedSize(true)
        }
        binding.listView.apply {
            adapter = footerAdapter
            layoutManager = footerLayoutManager
            setHasFixedSize(true)
        }
        binding.refreshLayout.setColorSchemeColors(Res.color(R.color.na))
        // Refresh sends the same request as the initial load; the spinner is cleared only when a
        // LoadMoreState arrives in onViewState.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.dispatchEvent(
                FollowLoadMore(
                    followedUserId
                )
            )
        }
        viewModel.dispatchEvent(
            FollowLoadMore(
                followedUserId
            )
        )
    }

    override fun onViewState(uiEvent: BaseViewState) {
        when (uiEvent) {
            is LoadMoreState -> {
                binding.refreshLayout.isRefreshing = false
                roomAdapter.updateState(uiEvent.state)
            }
            is CreateRoomLoadState -> {
                val roomList = uiEvent.list
                // The list pushes its items into the footer adapter
                roomList.register(null, footerAdapter)
                // An empty list hides the whole rootLayout instead of leaving an empty second list
                // on screen.
                binding.rootLayout.visibility = if (roomList.isEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Setting followRoomListActivity gives the layout's binding expressions access to this
     * activity's public members, such as onBack.
     */
    override fun createBinding(container: ViewGroup): FollowRoomBaseBinding =
        androidx.databinding.DataBindingUtil.inflate<FollowRoomBaseBinding>(layoutInflater, R.layout.i3, container, false).apply {
            followRoomListActivity = this@FollowRoomListActivity
        }

    val onBack = ViewClickListener {
        finish()
    }
}
