/*
 * Shows a room's header (cover, name, id, online count and a follow button) and keeps it current
 * by collecting flows from the current session's room data provider. onDataRefreshed cancels the
 * collectors left by its previous call and redraws the fixed parts. It then shows the cached
 * detail at once and launches new collectors on the lifecycle scope, keeping their jobs in
 * refreshJobs. showRoomDetail serves both the first draw and the detail flow. createBinding builds
 * the binding by hand and fails with the name of the first missing view, and refreshUI closes the
 * follow loading dialog when a follow-status response arrives.
 */
package app.live.gift

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import app.chat2.RoomInfoBinding
import app.dialog2.ActionClickListener as SettingsActionClickListener
import app.game.casual.ClickHandler
import app.live.room.FollowersUiEvent
import app.pagecache.RoomPushChannels
import app.room.ui4.ActionClickListener
import app.room.ui4.FollowSettingsClickListener
import app.room.ui4.UserActionClickListener
import app.room3.RoomDataProvider
import app.base2.BaseViewState
import analytics.DimensionUtils
import androidx.viewbinding.ViewBindings
import com.dalrarel.basic.ui.image.NImageView
import com.dalrarel.basic.ui.views.MarqueeTextView
import com.dalrarel.feature.live.chat.viewmodel.RoomFollowersViewModel
import com.live.darling.R
import com.live.darling.data.model.room.RoomDetail
import com.live.darling.data.model.room.RoomInfoKt.textRoomId
import com.live.darling.design.dialog.LoadingDialogManager
import app.imageloader.option.ItemSpacing
import app.util.findViewModelOwner
import keyevent.EventSink
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.viewmodel.ViewModelHost
import app.room.RoomManager
import share.ShareClickListener
import views.setGone
import views.setVisible

class RoomInfoFragment : BaseFragment<RoomInfoBinding>() {

    /**
     * Read once, on first access, from the room manager's current session. If that session is not
     * a ViewModelHost, the null result is cached too, so every ?. chain below does nothing for the
     * life of this fragment.
     */
    val roomViewModel: RoomDataProvider? by lazy(LazyThreadSafetyMode.NONE) {
        (RoomManager.instance.currentSession as? ViewModelHost)?.roomInfoViewModel
    }

    /**
     * Fetched from the store of the owner found for this fragment, so fragments that share that
     * owner share one instance. The provider returns the stored instance or creates one with the
     * owner's default factory and extras.
     */
    val followersViewModel: RoomFollowersViewModel by lazy {
        val owner = findViewModelOwner(this)
        ViewModelProvider(
            owner.viewModelStore,
            owner.defaultViewModelProviderFactory,
            owner.defaultViewModelCreationExtras
        )[RoomFollowersViewModel::class]
    }

    /**
     * Built on first use, which must happen while the fragment is attached, because
     * requireActivity throws otherwise.
     */
    val followDialog by lazy {
        LoadingDialogManager(requireActivity())
    }

    /**
     * Passed to the cover loader as its transformation. The 4 dp value is converted to pixels once
     * and truncated to an Int: at density 2.75 it gives 11.0, so 11.
     */
    private val imageConfig by lazy(LazyThreadSafetyMode.NONE) {
        ItemSpacing(DimensionUtils.dpToPx(4).toInt())
    }

    /**
     * Jobs of the collectors launched by onDataRefreshed, kept so that the next refresh can cancel
     * them before it starts new ones.
     */
    private val refreshJobs = mutableListOf<Job>()

    override fun onDataRefreshed(roomId: Long, isRejoin: Boolean) {
        // Cancelling first stops an earlier room's collectors from writing into the views after a
        // switch. Without it, each refresh would add one more set of collectors.
        refreshJobs.forEach { it.cancel() }
        refreshJobs.clear()
        binding.roomCover.imageLoader.also {
            it.transformation = imageConfig
            it.placeholderResId = R.drawable.fn
            it.load()
        }
        binding.roomName.apply {
            setBold(true)
            setGradient(false)
        }
        binding.closeButton.setOnClickListener(ClickHandler(this, 1))

        // Draws whatever detail is already cached, so the header is filled before the flow emits.
        showRoomDetail(roomViewModel?.roomDetail)
        roomViewModel?.detailFlow?.let { flow ->
            refreshJobs += lifecycle.coroutineScope.launch {
                flow.collect { showRoomDetail(it) }
            }
        }
        roomViewModel?.onlineNumFlow?.let { flow ->
            refreshJobs += lifecycle.coroutineScope.launch {
                flow.collect {
                    // The payload is cast to Number, so any other type throws ClassCastException
                    // inside this collector.
                    binding.onlineNum.text = EventSink.formatCompactNumber((it.data as Number).toLong())
                }
            }
        }
        // With no room data provider, the channel is asked for room 0. This collector and the one
        // above both write onlineNum, so the text shows whichever emitted last.
        val onlineUsers = RoomPushChannels.onlineUsers.forRoom(roomViewModel?.roomId ?: 0L)
        refreshJobs += lifecycle.coroutineScope.launch {
            onlineUsers.collect {
                binding.onlineNum.text = EventSink.formatCompactNumber(it.count)
            }
        }
        roomViewModel?.followStatusReadonly?.let { flow ->
            refreshJobs += lifecycle.coroutineScope.launch {
                flow.collect {
                    // The button shows only when the status is not true (false or null) and
                    // isOwner is not true. Status false with isOwner false shows it; status true,
                    // or an owner, hides it.
                    if (it != true) {
                        if (roomViewModel?.isOwner != true) {
                            binding.followButton.setVisible()
                        } else {
                            binding.followButton.setGone()
                        }
                    } else {
                        binding.followButton.setGone()
                    }
                }
            }
        }
    }

    override fun refreshUI(it: BaseViewState) {
        // Only SetFollowStatusRsp is handled; it closes the follow dialog. Other events are ignored.
        when (it) {
            is FollowersUiEvent.SetFollowStatusRsp -> {
                followDialog.dismiss()
            }
        }
    }

    // region Click
    override fun initViews() {
        // Each listener receives the fragment and an integer. The close button is wired in
        // onDataRefreshed instead, so its listener is set again on every refresh.
        binding.roomCover.setOnClickListener(FollowSettingsClickListener(this, 1))
        binding.roomName.setOnClickListener(SettingsClickListener(this, 0))
        binding.roomId.setOnClickListener(ActionClickListener(this, 1))
        binding.onlineNum.setOnClickListener(UserActionClickListener(this, 1))
        binding.shareButton.setOnClickListener(ShareClickListener(this, 2))
        binding.settingsButton.setOnClickListener(SettingsActionClickListener(this, 3))
        binding.followButton.setOnClickListener(RoomClickListener(this, 0))
    }
    // endregion

    override fun createBinding(group: ViewGroup): RoomInfoBinding {
        // Inflated without attaching to the group, so the caller decides where the root goes.
        val view = layoutInflater.inflate(R.layout.w_, group, false)
        // Views are looked up in turn; the id of the first missing one is reported.
        var id = R.id.ac
        // The barrier and the inner ConstraintLayout are only checked for presence; they are not
        // passed to the binding.
        if ((ViewBindings.findChildViewById<Barrier>(view, R.id.ac)) != null) {
            id = R.id.wv
            val followButton = ViewBindings.findChildViewById<ImageView>(view, R.id.wv)
            if (followButton != null) {
                id = R.id.vh
                val closeButton = ViewBindings.findChildViewById<ImageView>(view, R.id.vh)
                if (closeButton != null) {
                    id = R.id.zl
                    val roomCover = ViewBindings.findChildViewById<NImageView>(view, R.id.zl)
                    if (roomCover != null) {
                        id = R.id.od
                        val roomId = ViewBindings.findChildViewById<TextView>(view, R.id.od)
                        if (roomId != null) {
                            id = R.id.f3
                            if ((ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.f3)) != null) {
                                id = R.id.room_name
                                val roomName =
                                    ViewBindings.findChildViewById<MarqueeTextView>(view, R.id.room_name)
                                if (roomName != null) {
                                    id = R.id.agg
                                    val shareButton = ViewBindings.findChildViewById<TextView>(view, R.id.agg)
                                    if (shareButton != null) {
                                        id = R.id.q77
                                        val settingsButton =
                                            ViewBindings.findChildViewById<TextView>(view, R.id.q77)
                                        if (settingsButton != null) {
                                            id = R.id.tv_online_num
                                            val onlineNum =
                                                ViewBindings.findChildViewById<TextView>(view, R.id.tv_online_num)
                                            if (onlineNum != null) {
                                                // The root is cast to ConstraintLayout, so the
                                                // layout's root view must be one.
                                                return RoomInfoBinding(
                                                    view as ConstraintLayout, followButton, closeButton, roomCover,
                                                    roomId, roomName, shareButton, settingsButton, onlineNum
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails, with id holding the last id tried. If closeButton is
        // missing, id is R.id.vh and the message carries that resource's name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun showRoomDetail(it: RoomDetail?) {
        // A null detail leaves the views as they are.
        if (it == null) {
            return
        } else {
            val fallackRoomName = ""
            // Fallback name is the current user's nickname, or an empty string if any link in the
            // chain is null.
            val roomName = roomViewModel?.currentUserInfo?.baseUser?.nickname ?: fallackRoomName
            binding.roomCover.imageLoader.apply {
                setUrl(it.room_info?.cover)
                load()
            }
            // The name from room_info wins over the fallback. Without room_info, the cover URL
            // passed is null and the room id text is set to empty.
            binding.roomName.text = it.room_info?.name ?: roomName
            binding.roomId.text = it.room_info?.let { info -> textRoomId(info.roomId) } ?: fallackRoomName
        }
    }

}
