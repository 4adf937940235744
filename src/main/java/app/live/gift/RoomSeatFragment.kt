/*
 * Shows seat-related controls for a live room and keeps them in step with room data. Room info and
 * player state come lazily from the current RoomManager session when it is a ViewModelHost;
 * otherwise those providers stay null and the collectors that need them are never started. Each
 * onDataRefreshed call cancels the previous collectors and launches new ones on the lifecycle
 * scope, which toggle the seat container, the application tip, the left image and the music
 * button. States from the shared RtcAudioViewModel arrive separately through refreshUI.
 */
package app.live.gift

import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.o0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.base2.BaseViewState
import app.base2.ViewModelLazy
import app.base2.ViewModelUtils
import app.chat2.BannerBinding
import app.room.RoomManager
import app.live.room.ClearedState
import app.live.room.RoomUiEvent
import app.logging.AppLogger
import app.util.findViewModelOwner
import app.pagecache.RoomPushChannels
import app.room.ui4.GiftMusicClickListener
import app.room3.PlayerDataProvider
import app.room3.RoomDataProvider
import androidx.compose.ui.layout.j0_2
import app.text.MenuClickListener
import app.text.PrivilegeClickListener
import views.setGone
import views.setVisible
import app.viewmodel.ViewModelHost
import com.dalrarel.feature.live.chat.datacenter.dataprovider.MusicPlayerStatus
import com.dalrarel.feature.live.chat.viewmodel.EndAreaViewModel
import com.dalrarel.feature.live.chat.viewmodel.RoomEvent
import com.dalrarel.feature.live.chat.viewmodel.RtcAudioViewModel
import com.live.darling.R
import com.live.darling.data.model.room.RoomUserRole
import com.live.darling.data.model.room.SeatPerm
import com.live.darling.design.view.BannerView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RoomSeatFragment : BaseFragment<BannerBinding>() {

    /**
     * Resolved once on first use, so a later session change is not picked up; every later read
     * sees the session that was current at that first read.
     */
    private val roomViewModelProvider: RoomDataProvider? by lazy {
        (RoomManager.instance.currentSession as? ViewModelHost)?.roomInfoViewModel
    }
    private val roomStateProvider: PlayerDataProvider? by lazy {
        (RoomManager.instance.currentSession as? ViewModelHost)?.playerDataProvider
    }

    // View model scoped to this fragment, falling back to the fragment's own factory
    val viewModelProvider = run {
        // The owner is the fragment itself, and LazyThreadSafetyMode.NONE skips locking, so it
        // should only be read from one thread, as fragment callbacks are; the view model itself is
        // created on the first read of value.
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        ViewModelLazy(
            { this },
            EndAreaViewModel::class,
            { owner.value.viewModelStore },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        )
    }

    /**
     * The container shows only for an owner or admin when seats need an application. For example,
     * an admin with SEAT_PERM_APPLY shows it and sends SkipEvent. An owner with any other perm, or
     * with no room detail, hides it. A viewer always hides it.
     */
    private fun updateSeatButtons() {
        val userRole = roomViewModelProvider?.currentUserInfo?.userRole
        val seatPerm = roomViewModelProvider?.roomDetail?.room_settings?.seat_perm
        if (userRole == RoomUserRole.ROOM_USER_ROLE_OWNER || userRole == RoomUserRole.ROOM_USER_ROLE_ADMIN) {
            if (seatPerm == SeatPerm.SEAT_PERM_APPLY) {
                binding.container.setVisible()
                viewModelProvider.value.dispatchEvent(RoomEvent.SkipEvent.INSTANCE)
            } else {
                binding.container.setGone()
            }
        } else {
            binding.container.setGone()
        }
    }

    override fun initViews() {
        // Scoped to the owner returned by findViewModelOwner rather than to this fragment, so
        // other screens using that owner can share the instance; it is built when
        // observeToastState first reads it.
        val viewModelService: RtcAudioViewModel by lazy {
            val owner = findViewModelOwner(this)
            ViewModelProvider(
                owner.viewModelStore,
                owner.defaultViewModelProviderFactory,
                owner.defaultViewModelCreationExtras
            )[RtcAudioViewModel::class]
        }
        // Its states (a seat asked for: ClearedState) come to refreshUI too.
        app.base2.ViewModelUtils.observeToastState(viewModelService, this)

        binding.rightImage.setOnClickListener(GiftMusicClickListener(this, 1))
        binding.container.setOnClickListener(MenuClickListener(this, 1))
        binding.leftImage.setOnClickListener(PrivilegeClickListener(this, 2))
        // Square banner with rounded corners.
        binding.bannerView.run {

            setAspectRatio(1, 1)

            setCornerRadius(4)
        }
    }

    override fun createBinding(group: ViewGroup): BannerBinding =
        BannerBinding.inflate(layoutInflater, group, false)

    /**
     * Holds every collector started by onDataRefreshed so the next refresh can cancel it; without
     * this, each refresh would add another collector on the same flows.
     */
    private val refreshJobs = mutableListOf<Job>()

    /**
     * Old jobs are cancelled first, and StopEvent then PauseEvent are dispatched before any new
     * collector is launched, so no stale collector reacts to the new room.
     */
    override fun onDataRefreshed(roomId: Long, isRejoin: Boolean) {
        refreshJobs.forEach { it.cancel() }
        refreshJobs.clear()
        viewModelProvider.value.dispatchEvent(RoomEvent.StopEvent.INSTANCE)
        viewModelProvider.value.dispatchEvent(RoomEvent.PauseEvent.INSTANCE)
        roomViewModelProvider?.let {
            it.detailFlow?.let { flow ->
                refreshJobs += lifecycle.coroutineScope.launch {
                    flow.collect {
                        updateSeatButtons()
                    }
                }
            }
        }
        // With no known room the id falls back to 0L, so the channel is still subscribed, just for
        // that id.
        val applyEnterSeatFlow = RoomPushChannels.applyEnterSeat.forRoom(
            roomViewModelProvider?.roomId ?: 0L
        )
        // Collectors launched here keep running until the next refresh or until the fragment's
        // lifecycle is destroyed.
        refreshJobs += lifecycle.coroutineScope.launch {
            applyEnterSeatFlow.collect {
                val userRole = roomViewModelProvider?.currentUserInfo?.userRole
                if (userRole == RoomUserRole.ROOM_USER_ROLE_OWNER || userRole == RoomUserRole.ROOM_USER_ROLE_ADMIN) {
                    // Viewers ignore this push. For owners and admins a userCount of 3 shows the
                    // tip and 0 hides it.
                    if (it.userCount > 0L) {
                        setTipVisible(true)
                    } else {
                        setTipVisible(false)
                    }
                }
            }
        }
        val approveEnterSeatFlow = RoomPushChannels.approveApplyEnterSeat.forRoom(
            roomViewModelProvider?.roomId ?: 0L
        )
        refreshJobs += lifecycle.coroutineScope.launch {
            approveEnterSeatFlow.collect {
                val userRole = roomViewModelProvider?.currentUserInfo?.userRole
                // Only viewers hide the left image and see the toast, but the report on the
                // following step runs for every role, with an empty room id when none is known.
                if (userRole == RoomUserRole.ROOM_USER_ROLE_VIEWER) {
                    binding.leftImage.setGone()

                    androidx.compose.material3.o0_2.showToast(this@RoomSeatFragment.getString(R.string.ww))
                }
                o0_2.reportRoomSeatAction(roomViewModelProvider?.roomId?.toString().orEmpty(), "apply")
            }
        }
        roomViewModelProvider?.let { viewModel ->
            viewModel.followStatusFlow?.let { flow ->
                refreshJobs += lifecycle.coroutineScope.launch {
                    flow.collect {
                        updateSeatButtons()
                    }
                }
            }
        }

        // PLAYING shows the music button; any other status hides it.
        roomStateProvider?.playerStatusView?.let { flow ->
            refreshJobs += lifecycle.coroutineScope.launch {
                flow.collect {
                    binding.rightImage.visibility = if (it == MusicPlayerStatus.PLAYING) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
        }
    }

    /**
     * Returns the same lazily resolved provider, so callers get null when the session is not a
     * ViewModelHost.
     */
    fun getRoomViewModel(): RoomDataProvider? = roomViewModelProvider
    /**
     * Shows or hides the title view used as the application tip; it is shared by the
     * applyEnterSeat collector and UpdateUpMicApplyCount.
     */
    private fun setTipVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.titleView.setVisible()
            binding.titleView.text = ""
        } else {
            binding.titleView.setGone()
        }
    }

    /**
     * Handles view states from the observed view models; any state not matched here is ignored.
     */
    override fun refreshUI(event: BaseViewState) {
        when (event) {
            is ClearedState -> {
                binding.leftImage.setVisible()
                val roomId = roomViewModelProvider?.roomId?.toString().orEmpty()
                // Builds a room_mic_apply statistic tagged with the room id, which is empty when
                // unknown, and sends it with priority 0 before the toast is shown.
                val statistic = j0_2.g(
                    AppLogger.instance,
                    "StatisticUtil",
                    "action:room_mic_apply,room_id:$roomId",
                    "room_mic_apply"
                )
                statistic.put("room_id", roomId)
                statistic.priority = 0
                statistic.send()
                androidx.compose.material3.o0_2.showToast(this.getString(R.string.rw))
            }
            is RoomUiEvent.MicApplyAccepted -> {
                binding.leftImage.setVisible()
            }
            is RoomUiEvent.MicApplyRejected -> {
                binding.leftImage.setGone()
            }
            is RoomUiEvent.UpdateUpMicApplyCount -> {
                // A count of 2 shows the tip; 0 or a negative count hides it.
                if (event.count > 0) {
                    setTipVisible(true)
                } else {
                    setTipVisible(false)
                }
            }
            is RoomUiEvent.UpdateActivityBanner -> {
                // An empty list hides the banner view. Otherwise the banners are passed with a
                // room referer whose id may be null.
                if (event.banners.isNotEmpty()) {
                    binding.bannerView.setVisible()
                    binding.bannerView.updateData(
                        BannerView.ReportReferer("room", roomViewModelProvider?.roomId),
                        event.banners,
                        true
                    )
                } else {
                    binding.bannerView.setGone()
                }
            }
        }
    }

}
