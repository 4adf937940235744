/*
 * Drives entry into a live room by joining an RTC channel, waiting on a room-action request and
 * receiving room-join results, then finishing setup once all three report ready. onDataRefreshed
 * starts a first entry with joinRtcChannel and requestRoomAction, or calls joinRoom directly when
 * RoomManager already has the room joined. Results come back through refreshUI, which sets the
 * rtcJoined and roomEntered flags; onAllReady checks them together with rtmConnected. Password
 * prompts, game-room retries and failures that exit the room are also handled in refreshUI.
 * enterInfo must be set before onDataRefreshed runs.
 */
package app.live.room3

import android.os.Bundle
import android.view.View
import androidx.compose.material3.o0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBinding
import com.dalrarel.feature.live.chat.viewmodel.ChatRoomViewModel
import com.dalrarel.feature.live.chat.viewmodel.RtcAudioViewModel
import app.rtm.RtmClientHolder
import com.live.darling.R
import com.live.darling.data.model.SpecialNetCode
import com.live.darling.data.model.localmodel.live.BaseEnterInfo
import com.live.darling.data.model.localmodel.live.GameRoomEnterInfo
import com.live.darling.data.model.localmodel.live.RoomLevelType
import app.base2.BaseViewState
import app.base2.ViewModelLazy
import app.chat4.RoomNotice
import app.chat4.RoomSectionHolder
import app.chat4.TimeObject
import app.di.ServiceLocator
import app.storage.LanguageStore
import app.logging.AppLogger
import app.room.RoomManager
import app.viewmodel.ViewModelHost
import app.live.room.JoinResult
import app.live.room.applyChatRoomState
import app.live.room.RoomJoinEvent
import app.live.room.RoomIdEvent
import app.live.room.RtcJoinRequest
import app.fragment2.BaseBackgroundFragment
import app.room.ui4.ChatPanelState
import app.room.ui4.TextInputFragment
import app.room.ui4.TextInputViewModel
import state.applyRoomState
import app.misc2.EventTracker
import kotlinx.coroutines.launch

abstract class AbstractRoomFragment<Binding : ViewBinding> : BaseBackgroundFragment<Binding>() {

    companion object {
        private const val TAG = "AbstractRoomFragment"
    }

    /**
     * Read through getEnterInfo almost everywhere, often with !!, so it must be non-null before
     * the room flow starts; the game-room retry replaces it with a copy.
     */
    @JvmField
    var enterInfo: BaseEnterInfo? = null
    /**
     * One of the three readiness flags checked by onAllReady; it is public and only read here,
     * while the other two flags are set in refreshUI.
     */
    var rtmConnected = false
    private var rtcJoined = false
    private var roomEntered = false
    /**
     * Counts game-room retries so that at most five are made before giving up.
     */
    private var retryCount = 0
    /**
     * Stays empty until the password dialog returns a MessageState, then is sent with every later
     * RTC join request.
     */
    private var roomPassword: String = ""

    private val rtcViewModel by roomViewModels<RtcAudioViewModel>()
    protected val chatViewModel by roomViewModels<ChatRoomViewModel>()

    abstract fun bindRoomContent()

    // 以当前 Fragment 作为 ViewModelStoreOwner 创建 ViewModel
    private inline fun <reified VM : ViewModel> roomViewModels(): ViewModelLazy<VM> {
        // The owner is this fragment, so ViewModels live in its own ViewModelStore; the factory
        // and extras fall back to the fragment defaults or CreationExtras.Empty.
        val owner by lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }
        return ViewModelLazy(
            { this },
            VM::class,
            { owner.viewModelStore },
            {
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            },
            {
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
        )
    }

    override fun onDataRefreshed() {
        //初始化
        val roomId = getEnterInfo()!!.roomId
        // Without a current user id the room cannot be joined, so it exits with ILLEGAL_PARAM and
        // skips the join.
        val user = ServiceLocator.getCurrentUserId() ?: kotlin.run {
            RoomManager.instance.exitRoom(true, RoomLevelType.ILLEGAL_PARAM)
            return
        }

        // A first entry starts the RTC join and the room action in parallel and then waits for
        // onAllReady; a room RoomManager already holds is bound again at once with enabled = true.
        if (!RoomManager.instance.isRoomJoined()) {
            //加入房间
            joinRtcChannel(roomId, user, getEnterInfo()!!.inviteToken.orEmpty())
            requestRoomAction(3, roomId.toString())
        } else {
            joinRoom(roomId, true)
        }
    }

    protected fun joinRoom(roomId: Long, enabled: Boolean) {
        RoomManager.instance.resume()
        chatViewModel.applyChatRoomState(roomId, enabled)
        //订阅
        RtmClientHolder.client?.reconnectSuccessFlow?.let { flow ->
            lifecycleScope.launch {
                flow.collect {
                    AppLogger.instance.log(
                        TAG,
                        "rtm reconnectSuccess"
                    )
                    getEnterInfo()?.let { info ->
                        rtcViewModel.handleEvent(RoomIdEvent(info.roomId))
                    }
                }
            }
        }
        // Sends the room id once right away, because the reconnect flow only emits on later
        // reconnects.
        getEnterInfo()?.let { info ->
            rtcViewModel.handleEvent(RoomIdEvent(info.roomId))
        }

        reportRoomExpose()
    }

    fun onAllReady() {
        // Called whenever any flag turns true, so the body runs only for whichever of the three
        // signals arrives last.
        if (rtcJoined && rtmConnected && roomEntered) {
            RoomManager.instance.bindEnterInfo(getEnterInfo()!!)
            // Copies the RTC enter response (detail, user, state) into the session's room info
            // view model, but only if the current session is a ViewModelHost.
            rtcViewModel.enterRsp?.run {
                (RoomManager.instance.currentSession as? ViewModelHost)?.let { host ->
                    val roomInfoViewModel = host.roomInfoViewModel
                    AppLogger.instance.log(roomInfoViewModel.tag, "fillRoomData $this")
                    roomInfoViewModel.roomDetail = roomDetail
                    roomInfoViewModel.updateUserInfo(roomUser)
                    roomState?.let { applyRoomState(it) }
                }
            }
            //展示房间公约
            val convention = rtcViewModel.enterRsp?.roomConvention?.get(LanguageStore.getCurrentLanguageCode()) ?: ""
            if (convention.isNotEmpty()) {
                (RoomManager.instance.currentSession as? ViewModelHost)?.publicMsgDataProvider?.also { lvm ->
                    RoomNotice(convention, canEdit = false).apply {
                        lvm.onMessage(
                            RoomSectionHolder(
                                this, -999998
                            )
                        )
                    }
                }
            }
            //展示房间简介
            (RoomManager.instance.currentSession as? ViewModelHost)?.let { session ->
                val intro = session.roomInfoViewModel.roomDetail?.room_info?.intro
                // The intro is shown with the up string as a heading and canEdit = true, unlike
                // the convention notice, which is read-only; both use the same section value.
                if (!intro.isNullOrEmpty()) {
                    (RoomManager.instance.currentSession as? ViewModelHost)?.publicMsgDataProvider?.also { lvm ->
                        RoomNotice("${getString(R.string.up)}:\n\n$intro", canEdit = true).apply {
                            lvm.onMessage(
                                RoomSectionHolder(
                                    this, -999998
                                )
                            )
                        }
                    }
                }
            }
            // A first entry is joined once all three are ready (a re-entry joins at once, in onDataRefreshed).
            joinRoom(getEnterInfo()!!.roomId, false)
        }
    }

    fun getEnterInfo() = enterInfo
    fun setEnterInfo(info: BaseEnterInfo?) { enterInfo = info }

    protected fun joinRtcChannel(
        roomId: Long,
        userId: Long,
        token: String?,
    ) {
        // Only GameRoomEnterInfo carries a game code and viewer permission; other kinds of enter
        // info send "" and false.
        val roomEnterInfo = getEnterInfo()
        rtcViewModel.handleEvent(
            RtcJoinRequest(
                roomId,
                userId,
                roomPassword,
                token,
                (roomEnterInfo as? GameRoomEnterInfo)?.gameType?.gameCode.orEmpty(),
                (roomEnterInfo as? GameRoomEnterInfo)?.canBeViewer ?: false
            )
        )
    }

    fun requestRoomAction(action: Int, roomId: String) {
        lifecycleScope.launch {
            // Starts the room action in lifecycleScope, so it stops if the fragment's lifecycle is
            // destroyed.
            RtmClientWait(
                roomId, this@AbstractRoomFragment, action
            )
        }
    }

    /**
     * 上报房间曝光率
     */
    protected open fun reportRoomExpose() {
        // The online count is taken from the session before the branch but is used only for
        // non-game rooms.
        val lastActiveNum = ((RoomManager.instance.currentSession as? ViewModelHost)?.roomInfoViewModel?.onlineNumFlow)

        getEnterInfo()!!.let {
            // Game rooms report their own event without an active-user field and return early.
            if (it is GameRoomEnterInfo) {
                val referer = it.enterSource
                val roomId = it.roomId.toString()
                AppLogger.instance.log(
                    "StatisticUtil",
                    "action:fun_enter_temporary_room,room_id:$roomId,referer:${referer}"
                )
                EventTracker("fun_enter_temporary_room").apply {
                    put("room_id", roomId)
                    put("referer", referer)
                    priority = 0
                    send()
                }
                return
            }
            val referer = it.enterSource
            val roomId = it.roomId.toString()
            // The active-user count is sent only when the flow value is a TimeObject; otherwise an
            // empty string is sent, e.g. data 42L gives "42".
            val activeUsers = (lastActiveNum?.value as? TimeObject<*>)?.let { it.data as Long }?.toString() ?: ""
            AppLogger.instance.log(
                "StatisticUtil",
                "action:room_expose,referer:${referer},room_id:${roomId},room_active_user:${activeUsers}"
            )
            EventTracker("room_expose").apply {
                put("referer", referer)
                put("room_id", roomId)
                put("room_active_user", activeUsers)
                priority = 0
                send()
            }
        }
    }

    override fun refreshUI(viewEvent: BaseViewState) {
        when (viewEvent) {
            is RoomJoinEvent -> {
                if (viewEvent.enabled) {
                    roomEntered = true
                    onAllReady()
                } else {
                    // In a failed RoomJoinEvent, roomId holds the error code; null means there is
                    // no usable code, so the room is left at once.
                    val errorCode = viewEvent.roomId
                    if (errorCode == null) { //返回码错
                        handleRoomFailed(viewEvent)
                        return
                    }
                    AppLogger.instance.error(
                        TAG,
                        "performRoomEnterFailed $errorCode"
                    )
                    when (errorCode) {
                        // Both password codes open the text input dialog; its answer returns as
                        // MessageState or IdleState below.
                        SpecialNetCode.LIVE_ROOM_PERMISSION_WRONG_PASSWORD, SpecialNetCode.LIVE_ROOM_PERMISSION_PASSWORD -> {
                            TextInputFragment().show(
                                childFragmentManager,
                                "PasswordDialog"
                            )
                        }

                        SpecialNetCode.ROOM_GAME_IS_NOT_EXIST, SpecialNetCode.ROOM_GAME_IS_FULL_MEMBER -> {
                            // With retryCount 0 to 4, the game enter info is copied with roomId 0
                            // and the entry starts again; on the sixth matching failure, when
                            // retryCount is 5, the room is left.
                            if (retryCount < 5) {
                                (getEnterInfo() as? GameRoomEnterInfo)?.let { info ->
                                    enterInfo = info.copy(roomId = 0L)
                                    // The refresh runs before the toast and the counter increment,
                                    // and the counter rises even when the enter info is not a game
                                    // room.
                                    onDataRefreshed()
                                }
                                o0_2.showToast(o0_2.i.getString(R.string.qv))
                                retryCount++
                            } else {
                                handleRoomFailed(viewEvent)
                            }
                        }

                        else -> {
                            handleRoomFailed(viewEvent)
                        }
                    }
                }
            }
            is ChatPanelState.MessageState -> {
                // Stores the typed password and joins RTC again with it; the later JoinResult sets
                // rtcJoined.
                roomPassword = viewEvent.message
                joinRtcChannel(
                    getEnterInfo()!!.roomId,
                    ServiceLocator.getCurrentUserId()!!,
                    getEnterInfo()!!.inviteToken
                )
            }
            is JoinResult -> {
                if (viewEvent.joined) {
                    //rtc加入成功
                    rtcJoined = true
                    onAllReady()
                } else {
                    AppLogger.instance.error(
                        TAG, "handleRtcJoinFailed,code:${viewEvent.code},msg:${viewEvent.message}"
                    )
                    // A null code shows as -100, so code 17 gives "(1-17)" before the message
                    // string.
                    o0_2.showToast("(1-${viewEvent.code ?: -100})${o0_2.i.getString(R.string.xc, *emptyArray<Any>())}"
                    )
                    RoomManager.instance.exitRoom(true, RoomLevelType.JOIN_ROOM_FAIL)
                }
            }
            is ChatPanelState.IdleState -> {
                // The password dialog ended without a password, so the room is left with
                // PASSWORD_INJECT.
                RoomManager.instance.exitRoom(true, RoomLevelType.PASSWORD_INJECT)
            }
        }
    }

    private fun handleRoomFailed(event: RoomJoinEvent) {
        AppLogger.instance.error(
            TAG, "handleRoomFailed,code:${event.roomId},msg:${event.name}"
        )
        RoomManager.instance.exitRoom(true, RoomLevelType.JOIN_ROOM_FAIL)
    }

    /**
     * Declared final so subclasses cannot skip the setup below.
     */
    final override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Reading value creates TextInputViewModel in this fragment's store as soon as the view
        // exists, before any password dialog is shown.
        roomViewModels<TextInputViewModel>().value
    }
}
