/*
 * Backs a room settings screen. It copies the current room's detail, the viewer's role and the
 * room mode into Compose state, which the RoomUiState overrides expose. It also turns view events
 * into launched load and save actions. Room data comes from the session found through RoomManager,
 * which is read lazily once. applyRoomDetail and applyUserInfo copy that data into state, and the
 * EmptyRoomState event runs both before it starts the loads. The init block listens for role
 * changes on a push channel and reloads the settings list. Some events only set one state holder,
 * while others launch save, upload or tag actions that receive this view model or the event.
 */
package com.dalrarel.feature.live.chat.viewmodel

import androidx.compose.material3.o0_2
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.base2.BaseViewModel
import app.base2.BaseViewState
import app.base2.ViewEvent
import com.live.darling.data.model.room.RoomDetail
import com.live.darling.data.model.room.RoomModeInfo
import com.live.darling.data.model.room.RoomPerm
import com.live.darling.data.model.room.RoomTag
import com.live.darling.data.model.room.RoomUserInfo
import com.live.darling.data.model.room.RoomUserRole
import com.live.darling.data.model.room.SeatPerm
import app.pagecache.RoomPushChannels
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import app.room.RoomManager
import app.live.room.EmptyRoomState
import app.live.room.ErrorEvent
import app.live.room.ErrorState
import app.chat4.TimeObject
import app.live.room.ExitRoomState
import app.live.room.LeftRoomState
import app.live.room.LoadRoomDetailAction
import app.live.room.loadRoomOwnerNickname
import app.live.room.LoadRoomSettingsList
import app.live.room.ModeChangedState
import app.live.room.NameEvent
import app.live.room.PictureState
import app.live.room.ResumedState
import app.live.room.RoomDetailState
import app.live.room.RoomInfoSave
import app.live.room.RoomSettingsLoad
import app.live.room.RoomSettingsSave
import app.live.room.RoomUiState
import app.live.room.saveRoomSettings
import app.live.room.saveRoomTag
import app.live.room.SeatPermEvent
import app.live.room.TextEvent
import app.live.room.uploadRoomCover
import app.live.room.UserInfoState
import app.room2.RoomApi
import app.room2.RoomQueryApi
import app.room2.RoomSettingsApi
import app.room3.RoomDataProvider
import app.viewmodel.ViewModelHost
import app.storage.LanguageStore

/**
 * The three APIs are public properties and are not called inside this class. The launched actions
 * receive this view model instead.
 */
class RoomSettingsViewModel(
    val roomRepository: RoomSettingsApi, val roomApi: RoomApi,
    val roomQueryApi: RoomQueryApi
) : BaseViewModel<ViewEvent, BaseViewState>(), RoomUiState {
    /**
     * Resolved on first access and then cached, with no locking. If the current session is not a
     * ViewModelHost, the cached result stays null, and a later session is not picked up.
     */
    private val roomSession = lazy(LazyThreadSafetyMode.NONE) {
        (RoomManager.instance.currentSession as? ViewModelHost)?.roomInfoViewModel
    }
    private val roomMode = lazy(LazyThreadSafetyMode.NONE) {
        (RoomManager.instance.currentSession as? ViewModelHost)?.roomModeViewModel
    }

    val roomNameState = mutableStateOf("")

    val roomIdState = mutableLongStateOf(0L)

    val coverState = mutableStateOf("")

    val introState = mutableStateOf("")

    /**
     * Starts as an empty list, not null. ErrorEvent sets it to null. The role-change guard treats
     * null and empty the same way, so either one blocks the reload.
     */
    val seatUsersState = mutableStateOf<List<RoomUserInfo>?>(emptyList())

    val announcementState = mutableStateOf("")

    val welcomeTextState = mutableStateOf("")

    val isOwnerState = mutableStateOf(true)

    val isAdminState = mutableStateOf(false)

    val roomModeState = mutableStateOf(RoomModeInfo())

    val tagState = mutableStateOf<RoomTag?>(null)

    val roomPermState = mutableStateOf(RoomPerm.ROOM_PERM_OPEN)

    val seatPermState = mutableStateOf(SeatPerm.SEAT_PERM_ALL)

    val onlineNumState = mutableLongStateOf(0L)

    val ownerNicknameState = mutableStateOf("")

    override val mode = roomModeState

    override val label = tagState

    override val perm = roomPermState

    override val ownedSeat = seatPermState

    /**
     * Exposes the owner flag, so it follows whatever applyUserInfo decides about ownership.
     */
    override val proxyWaitMic = isOwnerState

    override val roomName = roomNameState

    override val roomId = roomIdState

    override val cover: State<String> = coverState

    override val intro = introState

    override val seatUsers = seatUsersState

    val announcement = announcementState

    val welcomeText = welcomeTextState

    override val isAdmin = isAdminState

    override val onlineNum = onlineNumState

    override val ownerNickname = ownerNicknameState

    /**
     * Read once when the view model is built. Later language changes are not reflected here.
     */
    override val language = mutableStateOf(LanguageStore.getCurrentLanguageCode())

    val eventFlow2 = SnapshotStateList<RoomTag>()

    /**
     * Holds the tag chosen on screen, separate from tagState, which follows the room detail.
     * ResumedState saves this value.
     */
    val selectedTag = mutableStateOf<RoomTag?>(null)

    init {
        // Reload the settings list when a user's role in the current room changes.
        launchWithContext(EmptyCoroutineContext) {
            // A
            // reload needs a loaded room id and a non-empty seat list, and only fires when the
            // role actually changed.
            RoomPushChannels.userRoleModify.collect { event ->
                if (roomIdState.longValue != 0L && !seatUsersState.value.isNullOrEmpty() &&
                    event.oldRoomUserRole != event.roomUser.userRole
                ) {
                    // The reload runs in its own coroutine, so the collector keeps receiving role
                    // events while the list loads.
                    launchWithContext(EmptyCoroutineContext) { LoadRoomSettingsList(this@RoomSettingsViewModel)() }
                }
            }
        }
    }

    override fun handleEvent(event: ViewEvent) {
        when (val action = event as ErrorState) {
            is SeatPermEvent -> launchWithContext(EmptyCoroutineContext) { RoomSettingsSave(this@RoomSettingsViewModel, action)() }
            is EmptyRoomState -> {
                // applyUserInfo sets ownerNicknameState to the current user's nickname. The branch
                // below keeps that name for an owner, or replaces it when loadRoomOwnerNickname
                // finishes.
                getRoomSession()?.currentUserInfo?.let { applyUserInfo(it) }
                // The detail load, the settings list load and the owner name lookup start only
                // when the session has a room detail.
                getRoomSession()?.roomDetail?.let { detail ->
                    applyRoomDetail(detail)
                    launchWithContext(EmptyCoroutineContext) { LoadRoomDetailAction(this@RoomSettingsViewModel)() }
                    launchWithContext(EmptyCoroutineContext) { LoadRoomSettingsList(this@RoomSettingsViewModel)() }
                    val role = getRoomSession()?.currentUserInfo?.userRole
                    if (role == RoomUserRole.ROOM_USER_ROLE_OWNER) {
                        ownerNicknameState.value = getRoomSession()?.currentUserInfo?.baseUser?.nickname ?: ""
                    } else {
                        launchWithContext(EmptyCoroutineContext) { loadRoomOwnerNickname() }
                    }
                }
                // The mode value is wrapped, and its data is cast to RoomModeInfo, so any other
                // payload type throws here.
                roomMode.value?.roomMode?.value?.let {
                    roomModeState.value = (it as TimeObject<*>).data as RoomModeInfo
                }
                // The settings load runs whether or not a room detail was present.
                launchWithContext(EmptyCoroutineContext) { RoomSettingsLoad(this@RoomSettingsViewModel)() }
            }
            is ErrorEvent -> seatUsersState.value = null
            is TextEvent -> announcementState.value = action.text
            is NameEvent -> welcomeTextState.value = action.name
            is ExitRoomState -> {
                o0_2.r2(this).launch { RoomInfoSave(this@RoomSettingsViewModel)() }
            }
            is LeftRoomState -> {
                o0_2.r2(this).launch { saveRoomSettings() }
            }
            is PictureState -> {
                launchWithContext(EmptyCoroutineContext) { uploadRoomCover(action) }
            }
            is RoomDetailState -> applyRoomDetail(action.roomDetail)
            is UserInfoState -> applyUserInfo(action.userInfo)
            is ModeChangedState -> {
                roomModeState.value = action.modeInfo
            }
            is ResumedState -> {
                getRoomSession()?.roomId?.let { roomId ->
                    val tag = selectedTag.value
                    // Passes the room id, the selected tag id or an empty string, and "cancel"
                    // when no tag is selected, otherwise "set".
                    o0_2.reportRoomTagSet(roomId.toString(), tag?.id?.toString() ?: "", if (tag == null) "cancel" else "set")
                    launchWithContext(EmptyCoroutineContext) { saveRoomTag(roomId, tag) }
                }
            }
        }
    }

    fun getRoomSession(): RoomDataProvider? {
        return roomSession.value
    }

    fun applyRoomDetail(detail: RoomDetail) {
        // When room_settings is missing, these fall back to the NINE constants instead of the OPEN
        // and ALL values the states start with.
        roomPermState.value = detail.room_settings?.room_perm ?: RoomPerm.ROOM_PERM_NINE
        seatPermState.value = detail.room_settings?.seat_perm ?: SeatPerm.SEAT_PERM_NINE
        roomNameState.value = detail.room_info?.name ?: ""
        // Falls back to -1, not 0, so a detail without room_info still passes the nonzero room id
        // check in the init collector.
        roomIdState.longValue = detail.room_info?.roomId ?: -1L
        coverState.value = detail.room_info?.cover ?: ""
        introState.value = detail.room_info?.intro ?: ""
        // The online count comes from the session, not from the detail. Its wrapped data is read
        // as a Number and widened, so an Int 42 becomes 42L. The count is 0 when the session or
        // the value is missing.
        onlineNumState.longValue = getRoomSession()?.onlineNumFlow?.value?.let { (it.data as Number).toLong() } ?: 0L
        tagState.value = detail.room_info?.customTag
    }

    fun applyUserInfo(userInfo: RoomUserInfo) {
        isOwnerState.value = userInfo.userRole == RoomUserRole.ROOM_USER_ROLE_OWNER
        // Owners count as admins. An owner gives isOwner true and isAdmin true, an admin gives
        // false and true, and any other role gives false and false.
        isAdminState.value = userInfo.userRole == RoomUserRole.ROOM_USER_ROLE_ADMIN || isOwnerState.value
        ownerNicknameState.value = userInfo.baseUser.nickname
    }

}
