/*
 * Runs a live room's bottom bar as a fragment that also receives gift sends. initViews wires the
 * bar's buttons to dialogs and view models: treasure box, mic toggle, plaza, chat history, text
 * input, gift panel, more sheet and emoji panel. onDataRefreshed then ties the bar to the current
 * room session. It feeds seat updates into rtcAudioViewModel, syncs the mic button, follows unread
 * counts and sets up room minimizing. syncMicState and its permission callback share the
 * pendingMicSync flag, so the microphone is requested once per seating.
 */
package app.live.gift

import app.base2.ViewModelLazy
import app.di.ServiceLocator
import android.os.Build
import android.provider.Settings
import android.view.ViewGroup
import androidx.compose.material3.o0_2
import androidx.core.view.isVisible
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.base2.BaseViewState
import app.chat.ImConversations
import com.dalrarel.feature.live.chat.viewmodel.ChatEvent
import com.dalrarel.feature.live.chat.viewmodel.GiftPanelViewModel
import com.dalrarel.feature.live.chat.viewmodel.PublicMsgViewModel
import com.dalrarel.feature.live.chat.viewmodel.RtcAudioViewModel
import com.live.darling.data.model.revenue.GiftBatchType
import com.live.darling.data.model.revenue.SendGiftReq
import com.live.darling.design.dialog.DialogState
import com.live.darling.design.dialog.InputDialogViewModel
import app.chat2.SvgaRoomBinding
import gift.GiftSendCallback
import app.viewmodel.ExtendedViewModelHost
import app.viewmodel.ViewModelHost
import kotlinx.coroutines.launch
import app.logging.AppLogger
import app.util.findViewModelOwner
import androidx.compose.material3.findSeatInfo
import app.permission2.PermissionCheckResult
import app.permission2.Permissions
import app.permission2.PermissionsKt.requestFragmentPermissionsWithCallback
import app.room.RoomManager
import app.live.room.SeatUpdateEvent
import app.live.room.SeatPermissionEvent
import app.live.room.BooleanState
import android.content.Intent
import android.net.Uri
import com.dalrarel.live.app.ui.MainActivity
import app.base2.ViewBindingActivity
import views.setGone
import views.setInvisible
import views.setVisible

/**
 * 多功能互动按钮区域:礼物
 */
internal class BottomBarComponent : BaseFragment<SvgaRoomBinding>(), GiftSendCallback {

    /**
     * Used as the log tag when the microphone permission is refused in syncMicState.
     */
    private val tag = "BottomBarComponent"

    /**
     * Lives in this fragment's own ViewModelStore, using the fragment's default factory and
     * extras, and is created on first access; it takes emoji, typed messages and nothing else
     * here.
     */
    private val publicMsgViewModel: PublicMsgViewModel by run {
        val owner = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }
        ViewModelLazy(
            { this },
            PublicMsgViewModel::class,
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
     * Taken from the store of whatever owner findViewModelOwner returns, so callers using that
     * same owner get this same instance.
     */
    val giftPanelViewModel: GiftPanelViewModel by lazy {
        val owner = findViewModelOwner(this)
        ViewModelProvider(
            owner.viewModelStore,
            owner.defaultViewModelProviderFactory,
            owner.defaultViewModelCreationExtras
        )[GiftPanelViewModel::class]
    }

    /**
     * Scoped to this fragment like publicMsgViewModel; it receives the seat-permission, seat-state
     * and seat-update events sent from this component.
     */
    val rtcAudioViewModel: RtcAudioViewModel by run {
        val owner = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }
        ViewModelLazy(
            { this },
            RtcAudioViewModel::class,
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

    //房间状态
    private val roomState by lazy(LazyThreadSafetyMode.NONE) {
        (RoomManager.instance.currentSession as? ViewModelHost)?.seatListProvider
    }

    /**
     * Inflates without attaching; the parent supplies only layout parameters.
     */
    override fun createBinding(parent: ViewGroup) =
        SvgaRoomBinding.inflate(layoutInflater, parent, false)

    override fun initViews() {
        binding.svga.setOnClickListener {
            // The owner uid is null when the session, host or room detail is missing, so the
            // dialog opens only when the room owner's uid equals the current user's id.
            if ((RoomManager.instance.currentSession as? ViewModelHost)?.roomInfoViewModel?.roomDetail?.room_info?.ownerUid != ServiceLocator.getCurrentUserId()) {
                o0_2.showToast("只有房主才能创建宝箱")
                return@setOnClickListener
            }
            CreateBattleBoxDialog().show(
                childFragmentManager,
                CreateBattleBoxDialog::class.java.simpleName
            )
        }

        // Does nothing unless the user sits on a seat; the button's current selected (muted) state
        // goes with the seat so the view model can flip it.
        binding.image.setOnClickListener {
            findSeatInfo(ServiceLocator.getCurrentUserId())?.let { rtcAudioViewModel.dispatchEvent(SeatPermissionEvent(it, binding.image.isSelected)) }
        }

        //打开广场弹窗
        binding.checkBox.setOnClickListener {
            PlazaDialog().show(
                childFragmentManager,
                PlazaDialog::class.java.simpleName
            )
        }

        //聊天框内容
        binding.badgeImage.setOnClickListener {
            // A header line is put before existing text, so an empty chat box opens an empty
            // dialog.
            val txt = if (binding.badgeImage.text.isNotEmpty()) {
                "—往前滚一千条—\n${binding.badgeImage.text}"
            } else {
                ""
            }
            // On OK, and only in MainActivity with the unread marker showing, the box text is
            // replaced by appendUnreadChatMessage's result and the marker is hidden; returning
            // true ends the action.
            CustomDialog().setInputContent(txt).setOkAction { showed ->
                showed?.dismiss()
                (activity as? MainActivity)?.also { act ->
                    if (binding.divider.isVisible) {
                        binding.badgeImage.text = act.appendUnreadChatMessage()
                        binding.divider.setInvisible()
                    }
                }
                true
            }.showBottom(
                childFragmentManager,
                CustomDialog::class.java.simpleName
            )
        }

        // The bar's input box (the FrameLayout its binding keeps in no field): the input dialog, whose sent text
        // comes back to refreshUI through the InputDialogViewModel made below in this component's store.
        binding.root.findViewById<android.view.View>(com.live.darling.R.id.j2)?.setOnClickListener {
            // A fresh dialog is made on each tap, with text watching switched on.
            com.live.darling.design.dialog.InputDialogFragment().apply { watchTextChanges = true }.show(childFragmentManager, "InputDialogFragment")
        }

        // The bar's gift button (the layout's one view not in the binding besides the input box): the gift panel to the
        // users on the seats (ActionClickListener's case 0).
        binding.root.findViewById<android.view.View>(com.live.darling.R.id.room_gift_button)?.setOnClickListener(ActionClickListener(this, 0))
        // The bar's more button (the layout's third view outside the binding): the room's more sheet (share, music, mic score, dice).
        binding.root.findViewById<android.view.View>(com.live.darling.R.id.room_more_button)?.setOnClickListener {
            // A new sheet is shown as a child fragment on every tap.
            app.room.ui4.RoomMoreFragment().show(childFragmentManager, "RoomMoreFragment")
        }

        //点赞
        binding.overlayImage.setOnClickListener {
            // The panel is anchored to the like button, and each picked emoji becomes a SendEmoji
            // event on the public chat.
            EmojiPanel().post(binding.overlayImage).onEmojiClicked {
                (publicMsgViewModel).dispatchEvent(ChatEvent.SendEmoji(it))
            }
        }

        // Creates the input dialog view model for this fragment
        val inputOwner = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }
        // Calling value builds the view model now rather than on first use; the instance stays in
        // this fragment's store and the returned reference is dropped.
        ViewModelLazy(
            { this },
            InputDialogViewModel::class,
            { inputOwner.value.viewModelStore },
            {
                (inputOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            },
            {
                (inputOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        ).value
    }

    /**
     * Typed text is sent to the public chat as an ordinary message.
     */
    override fun refreshUI(event: BaseViewState) {
        // Only WithText is handled; other states are ignored.
        when (event) {
            is DialogState.WithText -> {
                (publicMsgViewModel).dispatchEvent(ChatEvent.SendMsg(event.text))
            }
        }
    }

    override fun onDataRefreshed(curId: Long, isEmtpy: Boolean) {
        // With no session, or one that is not a ViewModelHost, no seat flow is collected; the mic
        // sync and the code below still run.
        roomState?.let { roomState ->
            roomState.seatUpdateFlow?.let { eventFlow ->
                viewLifecycleOwner.lifecycle.coroutineScope.launch {
                    // Each seat-update value is wrapped in BooleanState and passed to the audio
                    // view model.
                    eventFlow.collect { state ->
                        rtcAudioViewModel.dispatchEvent(BooleanState(state))
                    }
                }
                // Each seat change shows or hides the mic button.
                viewLifecycleOwner.lifecycle.coroutineScope.launch { FollowStateCollector(eventFlow, this@BottomBarComponent).collectFollowState() }
            }
        }
        // Places or hides the mic button from the seat list as it is now, without waiting for the
        // flow.
        syncMicState(this)

        // Unchecked whenever any link down to the resource holder is null.
        binding.checkBox.isChecked = ((RoomManager.instance.currentSession as? ViewModelHost)
            ?.resourceHolder?.loaded ?: false)

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Counts are summed across conversations; any unread message shows the divider, which
            // the chat-box OK action checks before appending unread text.
            ImConversations.conversationState.collect { states ->
                if (states.values.sum() > 0) {
                    binding.divider.setVisible()
                } else {
                    binding.divider.setInvisible()
                }
            }
        }

        binding.label.setOnClickListener {
            // From Android M on, a missing overlay permission sends the user to this package's
            // settings page and stops; the room is minimized only on a later tap once it is
            // granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(requireContext())) {
                    val act = requireActivity()
                    act.startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + act.packageName)))
                    return@setOnClickListener
                }
            }

            (activity as ViewBindingActivity<*>).askFloatPermission()

            // Minimizes only after the float-permission step, on every path that reaches here.
            RoomManager.instance.minimizeRoom()
        }

        (RoomManager.instance.currentSession as? ExtendedViewModelHost)?.casualGameViewModel?.gameType?.let {
            // Any non-null casual game type hides the like/emoji button for this refresh.
            binding.overlayImage.setGone()
        }
    }

    /**
     * Reports the send click and sends nothing itself; the target is "all_in_mic", "all_in_room"
     * or the string form of receiverUids.
     */
    override fun send(gift: SendGiftReq): Boolean {
        o0_2.reportRoomGiftSendClick(
            when (gift.batchType) {
                GiftBatchType.GIFT_BATCH_TYPE_ALL_ON_MIC -> "all_in_mic"
                GiftBatchType.GIFT_BATCH_TYPE_ALL_IN_ROOM -> "all_in_room"
                else -> "${gift.receiverUids}"
            },
            gift.giftId.toString(),
            gift.giftInfo?.price?.price.toString(),
            "${gift.quantity}",
            "room"
        )
        // Returns false for every request.
        return false
    }

    //麦位状态页面流程
    internal companion object {
        const val DEFAULT_VISIBILITY = 0
        /**
         * Shows the mic button only while the user holds a seat and asks for the microphone at
         * most once per seating.
         */
        fun syncMicState(owner: BottomBarComponent) {
            //查找座位里有自己的麦位
            val id = ServiceLocator.getCurrentUserId() ?: return
            findSeatInfo(id)?.also { seat ->
                with(owner.binding) {
                    image.setVisible()
                    // Selected means muted: for example, seatMuted false with userMicDisabled true
                    // still selects it.
                    image.isSelected = if (seat.seatMuted) {
                        true
                    } else {
                        seat.userMicDisabled
                    }
                }

                // Ask for the microphone only once until the seat is lost or the permission is denied
                if (owner.pendingMicSync) {
                    owner.pendingMicSync = false
                    // The flag is cleared before the request, so refreshes arriving while the
                    // dialog is open do not ask again.
                    requestFragmentPermissionsWithCallback(
                        owner, arrayOf(Permissions.recordAudio)
                    ) {
                        // On denial the flag is re-armed so a later sync asks again, and a
                        // SeatUpdateEvent for the seat found earlier goes to the audio view model.
                        if (!(it as PermissionCheckResult).accessAll) {
                            owner.pendingMicSync = true
                            AppLogger.instance.log(
                                owner.tag,
                                "leave mic no micro permission"
                            )
                            owner.rtcAudioViewModel.dispatchEvent(
                                SeatUpdateEvent(seat)
                            )
                        }
                    }
                }
            } ?: let {
                // Not seated: the button is hidden and the flag re-armed, so the next seating asks
                // for the microphone again.
                owner.binding.image.setGone()
                owner.pendingMicSync = true
            }
        }
    }

    /**
     * Starts true, so the first sync that finds the user seated requests the microphone.
     */
    private var pendingMicSync = true
}
