/*
 * Shows the room settings screen in Compose and turns its clicks into sheets, dialogs, activity
 * launches and view model events. It takes a room data provider and a mode view model from the
 * current room session. Their flows are collected in initialize and forwarded to the settings view
 * model as state events, so the content re-renders from one source. Outcomes come back through
 * refreshUI: follow responses, permission changes and upload failures close the loading dialog,
 * write new settings back to the room provider, or show an error. The settings and followers view
 * models come from the owner that findViewModelOwner returns, while the privilege and permission
 * view models are kept in this fragment's own store.
 */
package app.room.ui5

import app.base2.ViewModelLazy
import app.di.ServiceLocator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.dalrarel.feature.live.chat.ui.activity.BackgroundActivity
import com.dalrarel.feature.live.chat.ui.dialog.roomsetting.EditType
import com.dalrarel.feature.live.chat.viewmodel.FollowAction
import com.dalrarel.feature.live.chat.viewmodel.RoomFollowersViewModel
import com.dalrarel.feature.live.chat.viewmodel.RoomPermissionViewModel
import com.dalrarel.feature.live.chat.viewmodel.RoomSettingsViewModel
import com.dalrarel.feature.live.chat.viewmodel.UserEvent
import com.dalrarel.feature.live.chat.viewmodel.UserInRoomPrivilegeViewModel
import com.live.darling.R
import com.live.darling.data.file.data.CropCompatConfig
import com.live.darling.data.file.data.PictureInfo
import com.live.darling.data.model.common.FeedbackType
import com.live.darling.data.model.file.FileUploadNoPassException
import com.live.darling.data.model.room.RoomModeInfo
import com.live.darling.design.activity.crop.CropCompatActivity
import com.live.darling.design.dialog.BottomSheetSelection
import com.live.darling.design.dialog.ComposeAlertDialog
import com.live.darling.design.dialog.ImagePickDialog
import com.live.darling.design.dialog.LoadingDialogManager
import com.live.darling.design.dialog.PictureChosenFallbackHandler
import com.live.darling.design.dialog.SelectionBottomSheet
import com.live.darling.design.dialog.SelectionType
import kotlinx.coroutines.launch
import app.base2.StateRenderer
import app.base2.BaseViewState
import app.result.ResultLauncher
import app.room.ui4.ListSheetFragment
import app.room.ui4.SettingsSheetFragment
import app.room.ui4.OnlineInviteDialogs
import app.room.ui4.TipFragment
import app.room.ui4.RoomModeFragment
import app.room.ui4.RoomPermissionFragment
import app.live.room.FollowersUiEvent
import app.live.room.PictureState
import app.live.room.EmptyRoomState
import app.live.room.RoomAccessChangeSuccess
import app.live.room.RoomDetailState
import app.live.room.ModeChangedState
import app.chat4.TimeObject
import app.live.room.UploadFileFail
import app.live.room.UserInfoState
import app.util.findViewModelOwner
import app.room.RoomManager
import app.viewmodel.ViewModelHost
import app.room3.RoomDataProvider
import app.locator.Services
import com.live.darling.data.network.WebUrls
import app.base2.ComposeFragment
import app.lifecycle.ActivityTracker

/**
 * 房间设置主界面（Compose）
 *
 * 职责：
 * - 使用 Compose 显示房间设置内容
 * - 监听房间详情、用户信息和房间模式的数据流
 * - 触发弹窗（图片选择、管理员列表、权限面板等）
 */
class RoomSettingsFragment : ComposeFragment(), StateRenderer, RoomSettingsActions {

    /**
     * 页面核心内容（编辑管理区域）
     */
    @Composable
    override fun Content() {
        // The fragment passes itself as the actions target, so every click in the content lands on
        // one of the onClick overrides below.
        RoomSettingsContent(
            roomSettingsViewModel,
            userPrivilegeViewModel.privilege,
            this
        )
    }

    // 房间设置 ViewModel（房间作用域）
    val roomSettingsViewModel: RoomSettingsViewModel by lazy {
        // Any screen that asks the same owner's store for this class gets the same instance, so
        // state set here can be read by the sheets opened below.
        val owner = findViewModelOwner(this)
        ViewModelProvider(
            owner.viewModelStore,
            owner.defaultViewModelProviderFactory,
            owner.defaultViewModelCreationExtras
        ).get(RoomSettingsViewModel::class)
    }

    // 房间粉丝 ViewModel（房间作用域）
    private val roomFollowersViewModel: RoomFollowersViewModel by lazy {
        // Resolved the same way as the settings view model, so follow and unfollow actions share
        // that owner's follower state.
        val owner = findViewModelOwner(this)
        ViewModelProvider(
            owner.viewModelStore,
            owner.defaultViewModelProviderFactory,
            owner.defaultViewModelCreationExtras
        ).get(RoomFollowersViewModel::class)
    }

    /**
     * The owner is this fragment, so this instance lives and dies with the fragment. The factory
     * falls back to the overridden defaultViewModelProviderFactory only when the owner does not
     * provide one.
     */
    private val userPrivilegeViewModel: UserInRoomPrivilegeViewModel by run {
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        ViewModelLazy(
            { this },
            UserInRoomPrivilegeViewModel::class,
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

    // 权限 ViewModel（Fragment 级别）
    private val permissionViewModel: RoomPermissionViewModel by run {
        // This is the fragment-scoped store that initialize also reads from. Both paths therefore
        // resolve to one instance per fragment.
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        ViewModelLazy(
            { this },
            RoomPermissionViewModel::class,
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

    /** Its view models are made by the app's factories, as its host activity's are. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    // 加载框管理器
    private val loadingDialog by lazy { LoadingDialogManager(requireActivity()) }

    // 房间数据代理
    val roomModel: RoomDataProvider? by lazy(LazyThreadSafetyMode.NONE) {
        (RoomManager.instance.currentSession as? ViewModelHost)?.roomInfoViewModel
    }

    /**
     * The view model is resolved eagerly here through a throwaway ViewModelLazy on the same store
     * and class key. The permission property later returns the same stored instance instead of
     * making a new one.
     */
    override fun initialize() {
        // 提前创建权限 ViewModel
        run {
            val ownerProducer: () -> ViewModelStoreOwner = { this }
            val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
            ViewModelLazy(
                { this },
                RoomPermissionViewModel::class,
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
        }.value

        // 监听房间详情
        roomModel?.detailFlow?.let { detailFlow ->
            lifecycle.coroutineScope.launch {
                // Collection runs in the lifecycle's coroutine scope, so it stops when the
                // fragment's lifecycle is destroyed. Null details are skipped.
                detailFlow.collect { detail ->
                    if (detail != null) {
                        // The detail state is sent before EmptyRoomState, so each non-null detail
                        // gives the view model two events in that order.
                        roomSettingsViewModel.handleEvent(RoomDetailState(detail))
                        roomSettingsViewModel.handleEvent(EmptyRoomState.INSTANCE)
                    }
                }
            }
        }

        // 监听房间用户信息
        roomModel?.followStatusFlow?.let { userInfoFlow ->
            lifecycle.coroutineScope.launch {
                // Only non-null follow-status values are forwarded, as UserInfoState.
                userInfoFlow.collect { info ->
                    if (info != null) {
                        roomSettingsViewModel.handleEvent(UserInfoState(info))
                    }
                }
            }
        }

        // 监听房间模式变化
        (RoomManager.instance.currentSession as? ViewModelHost)?.roomModeViewModel?.roomModeFlow?.let { modeFlow ->
            lifecycle.coroutineScope.launch {
                // Each update is cast to TimeObject and its data to RoomModeInfo. Any other type
                // throws a ClassCastException inside the collecting coroutine.
                modeFlow.collect { update ->
                    roomSettingsViewModel.handleEvent(ModeChangedState((update as TimeObject<*>).data as RoomModeInfo))
                }
            }
        }

        // 房主/管理员加载权限
        if (roomModel?.isOwnerOrAdmin == true)
            // This runs only when the provider reports owner or admin; a missing provider counts
            // as false. The current user id must be non-null, or the !! throws.
            userPrivilegeViewModel.handleEvent(UserEvent.UserSelected(ServiceLocator.getCurrentUserId()!!))
    }

    // 图片选择回调
    private val pickImageLauncher = ResultLauncher(
        this,
        this,
        CropCompatActivity.CropCompatContract(),
        PictureChosenFallbackHandler(
            {},
            { info: PictureInfo ->
                roomSettingsViewModel.handleEvent(PictureState(info))
            }
        )
    )

    // 显示图片选择对话框
    override fun onClickChangeAvatar() {
        // The dialog only hands over the picked image's uri. The crop contract returns the result,
        // and pickImageLauncher's handler turns it into a PictureState event.
        ImagePickDialog().apply {
            onPick = { _, info ->
                pickImageLauncher.launch(CropCompatConfig(info.uri))
            }
            // Type changes in the picker are ignored.
            onTypeChanged = {}
        }.show(childFragmentManager, "ImagePickDialog")
    }

    /**
     * 显示管理员列表
     * */
    override fun onClickManageAdmins() {
        // The sheet is added to childFragmentManager, so it goes away with this fragment. The same
        // holds for the other dialogs here.
        ListSheetFragment().show(childFragmentManager, "admin")
    }

    /***
     * 编辑房间名
     */
    override fun onClickRoomBadge() {
        // The edit dialog reads the "room_edit_type" argument to pick what it edits. Here that is
        // EditType.NAME.
        RoomInfoEditDialog().apply {
            arguments = Bundle().apply {
                putSerializable(
                    "room_edit_type", EditType.NAME
                )
            }
        }.show(childFragmentManager, "edit_room_name")
    }

    /**
     * 显示房间权限
     */
    override fun onClickRoomPermission() {
        // The settings view model's current permission is copied into the permission view model
        // before the sheet opens, so the sheet starts from the current value.
        permissionViewModel.permissionState.value = roomSettingsViewModel.roomPermState.value
        permissionViewModel.version =
            roomSettingsViewModel.roomIdState.value.toLong()
        // An empty Bundle is attached; the sheet gets its data from the shared view models
        // instead.
        RoomPermissionFragment().apply {
            arguments = Bundle()
        }.show(childFragmentManager, "room_permission")
    }

    /***
     * 显示标签选择
     */
    override fun onClickTag() {
        // The current tag is seeded into selectedTag, so the dialog opens with it already
        // selected.
        roomSettingsViewModel.selectedTag.value = roomSettingsViewModel.tagState.value
        RoomSettingsDialog().show(childFragmentManager, "RoomTagSelectDialog")
    }

    // 举报/关注按钮点击
    override fun onClickAnnouncement() {
        // The tags are only matched against each other in the bottom sheet's click handler, so
        // they just need to be distinct from one another.
        onClickReport(
            reportTag = "report",
            unFollowTag = "unfollow",
            followTag = "follow",
            cancelTag = "cancel",
            punishTag = "punish"
        )
    }

    // 显示房间模式设置
    override fun onClickRoomName() {
        RoomModeFragment().apply {
            arguments = Bundle()
        }.show(childFragmentManager, "room_mode")
    }

    // 显示麦位限制
    override fun onClickSeatPermission() {
        SettingsSheetFragment().show(childFragmentManager, "mic_access")
    }

    // 编辑公告
    override fun onClickSeatSettings() {
        // Admins get the editable announcement dialog. Everyone else gets a read-only TipFragment
        // with the current announcement text.
        if (roomSettingsViewModel.isAdmin.value) {
            RoomInfoEditDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(
                        "room_edit_type",
                        EditType.ANNOUNCEMENT
                    )
                }
            }.show(childFragmentManager, "edit_announcement")
        } else {
            TipFragment().apply {
                arguments = Bundle().apply {
                    putString(
                        "room_announcement",
                        roomSettingsViewModel.announcement.value
                    )
                }
            }.show(childFragmentManager, "RoomAnnouncementPreviewDialog")
        }
    }

    // 显示在线用户列表
    override fun onClickSaveRoom() {
        // The arguments false and null are passed straight to newInstance.
        OnlineInviteDialogs.newInstance(false, null)
            .show(childFragmentManager, "online_list")
    }

    // 复制到剪贴板
    override fun onClickCopyRoomId(text: String) {
        // A missing ClipboardManager throws instead of silently doing nothing.
        val clipboard = ContextCompat.getSystemService(
            androidx.compose.material3.o0_2.i,
            ClipboardManager::class.java
        ) ?: throw NullPointerException("not support system service class")
        // The clip is plain text with a null label.
        val clip = ClipData.newPlainText(null, text)
        clipboard.setPrimaryClip(clip)
        // The toast appears only after the clip has been set.
        androidx.compose.material3.o0_2.showToast(getString(R.string.zz))
    }

    // 开启背景设置
    override fun onClickPendingRequests() {
        // The activity starts on top of the host activity, with no extras.
        startActivity(
            Intent(
                requireActivity(),
                BackgroundActivity::class.java
            )
        )
    }

    // 上报或关注
    private fun onClickReport(
        reportTag: String,
        unFollowTag: String,
        followTag: String,
        cancelTag: String,
        punishTag: String
    ) {
        // The list is built inside a lifecycle coroutine, so it is not built once the lifecycle is
        // destroyed.
        lifecycle.coroutineScope.launch {
            // The order is report, follow or unfollow, cancel, then an optional punish entry. For
            // example, a user who follows the room and has VIP status gets four rows: report,
            // unfollow, cancel, punish.
            val items = ArrayList<BottomSheetSelection>()
            items.add(
                BottomSheetSelection(
                    reportTag, androidx.compose.material3.o0_2.i
                        .getString(R.string.iu, *emptyArray<Any>())
                )
            )
            // When roomModel or its follow state is null, the check fails and the follow option is
            // offered.
            val timelyTag =
                if (roomModel?.followStatusState?.value == true) unFollowTag else followTag
            // The label is chosen by the same test as the tag, so the tag and its text always
            // match.
            val timelyText =
                if (roomModel?.followStatusState?.value == true) androidx.compose.material3.o0_2.i
                    .getString(R.string.b_, *emptyArray<Any>()) else androidx.compose.material3.o0_2.i
                    .getString(
                        R.string.lo, *emptyArray<Any>()
                    )
            items.add(
                BottomSheetSelection(
                    timelyTag, timelyText
                )
            )

            // Only this entry is marked SelectionType.CANCEL. It has no branch in the click
            // handler, so choosing it does nothing here.
            items.add(
                BottomSheetSelection(
                    cancelTag, androidx.compose.material3.o0_2.i
                        .getString(R.string.eq),
                    SelectionType.CANCEL
                )
            )
            // A null VIP status counts as not VIP, because of the == true check.
            if (ServiceLocator.getLocalStore().checkVipStatus() == true) {
                items.add(
                    BottomSheetSelection(
                        punishTag,
                        androidx.compose.material3.o0_2.i.getString(R.string.jl)
                    )
                )
            }
            SelectionBottomSheet().apply {
                // The same list fills both items and selections.
                this.items = items
                this.selections.addAll(items)
                // The handler matches on the tag strings passed into this method, not on positions
                // in the list.
                onItemClick = { which ->
                    when (which) {
                        reportTag -> {
                            // The room id is converted to Long for the report target.
                            val roomId = roomSettingsViewModel.roomIdState.value.toLong()
                            // The current tracked activity is preferred as the launch context when
                            // there is one.
                            val postcard = Services.getBinding().activityRequest(
                                ActivityTracker.currentActivity ?: androidx.compose.material3.o0_2.i,
                                "report"
                            )
                            // The room is marked as the feedback target, with its type set in the
                            // extras.
                            postcard.putLong(roomId, "targetId")
                            (postcard.extras as Bundle).putSerializable(
                                "type", FeedbackType.FEEDBACK_TARGET_TYPE_ROOM
                            )
                            postcard.start()
                        }

                        // Both follow tags share one branch and are told apart by the check below.
                        followTag, unFollowTag -> {
                            if (which == followTag) {
                                // The loading dialog stays up until refreshUI receives
                                // SetFollowStatusRsp.
                                loadingDialog.show()
                                roomFollowersViewModel.handleEvent(
                                    FollowAction.FollowRoom(
                                        roomSettingsViewModel.roomIdState.value.toLong()
                                    )
                                )
                                // The follow is reported with the "follow" action and the fixed
                                // source string shown.
                                androidx.compose.material3.o0_2.reportRoomFollow(
                                    roomModel?.roomId.toString(),
                                    "follow",
                                    "rootom_profile_card"
                                )

                            } else {
                                // This mirrors the follow path, with UnfollowRoom and an
                                // "unfollow" report.
                                loadingDialog.show()
                                roomFollowersViewModel.handleEvent(
                                    FollowAction.UnfollowRoom(
                                        roomSettingsViewModel.roomIdState.value.toLong()
                                    )
                                )
                                androidx.compose.material3.o0_2.reportRoomFollow(
                                    roomModel?.roomId.toString(),
                                    "unfollow",
                                    "rootom_profile_card"
                                )
                            }
                        }
                        // Punish opens the room's ban page, as the room's more menu does.
                        punishTag -> {
                            // The room id is appended as a query parameter. For room 42 the page
                            // is BAN_ROOM's url followed by "?room_id=42".
                            androidx.compose.material.v1_2.c.openWebPage(WebUrls.BAN_ROOM.getUrl() + "?room_id=" + roomModel?.roomId, true)
                        }
                    }
                }
            }.show(childFragmentManager, "BottomSheetDialog")
        }
    }

    // 处理 UI 事件
    override fun refreshUI(event: BaseViewState) {
        // Any event type not listed here is ignored.
        when (event) {
            // 关注/取消关注成功
            is FollowersUiEvent.SetFollowStatusRsp -> {
                // This closes the loading dialog opened by the follow and unfollow paths in
                // onClickReport. The response itself is not inspected.
                loadingDialog.dismiss()
            }

            // 房间权限设置成功
            is RoomAccessChangeSuccess -> {
                // The current room settings are copied with the new room_perm and written back to
                // the room provider, stamped with the event's time. When the detail or its
                // settings are null, that write is skipped.
                roomModel?.roomDetail?.room_settings?.copy(
                    room_perm = event.accessMode
                )?.let { settings ->
                    roomModel?.updateRoomSettings(event.time, settings)
                }
                // The settings view model is updated even when the provider write above was
                // skipped.
                roomSettingsViewModel.roomPermState.value = event.accessMode
            }

            // 图片上传失败
            is UploadFileFail -> {
                // A FileUploadNoPassException gets an alert dialog. Any other upload failure gets
                // only a toast.
                if (event.throwable is FileUploadNoPassException) {
                    ComposeAlertDialog(
                        getString(R.string.n22), null,
                        getString(R.string.jxx),
                        getString(R.string.ft), null, null, null, 0x18732
                    ).show(childFragmentManager, "ReviewFailedDialog")
                } else {
                    // This is the generic failure message, shown for any other throwable.
                    androidx.compose.material3.o0_2.showToast(getString(R.string.xj))
                }
            }

            else -> {}
        }
    }
}
