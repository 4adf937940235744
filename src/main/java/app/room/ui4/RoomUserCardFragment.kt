/*
 * Shows a bottom-anchored card for one room user and redraws it from the states its view models
 * emit. onViewCreated reads the current room from RoomManager, sends load events for viewedUserId
 * to the room user, relation and privilege view models, then logs an exposure event. Each
 * resulting state comes back through refreshUI, which sets images, texts, button visibility and
 * click listeners. Relation states drive the follow and friend buttons, while mic toggles relabel
 * the mic button through updateActionButton and edit the seatUsers list of the activity-scoped
 * RoomSettingsViewModel.
 */
package app.room.ui4

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.o0_2
import androidx.compose.ui.layout.j0_2
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.dalrarel.feature.live.chat.viewmodel.GiftPanelViewModel
import com.dalrarel.feature.live.chat.viewmodel.RoomSettingsViewModel
import com.dalrarel.feature.live.chat.viewmodel.RoomUserViewModel
import com.dalrarel.feature.live.chat.viewmodel.RtcAudioViewModel
import com.dalrarel.feature.live.chat.viewmodel.UserEvent
import com.dalrarel.feature.live.chat.viewmodel.UserInRoomPrivilegeViewModel
import com.live.darling.R
import com.live.darling.data.model.room.RoomUserInfo
import com.live.darling.data.model.room.RoomUserRoleKt.isRoomAdmin
import com.live.darling.data.model.room.RoomUserRoleKt.isRoomAudience
import com.live.darling.data.model.room.RoomUserRoleKt.isRoomOwner
import com.live.darling.design.viewmodel.UserRelationEvent
import com.live.darling.design.viewmodel.UserRelationState
import com.live.darling.design.viewmodel.UserRelationViewModel
import analytics.DimensionUtils
import app.viewmodel.ViewModelHost
import app.base2.BaseViewState
import app.base2.ViewModelUtils.viewModels as injectViewModels
import databinding.RoomUserCardBinding
import app.di.ServiceLocator
import app.dialog2.ActionClickListener
import app.imageloader.option.ImageOptions
import app.live.room.IdleEvent
import app.live.room.UserSeatState
import com.live.darling.data.model.user.OnlineStatus
import app.live.room.OnlineStatusState
import app.live.room.BlockUserReply
import app.live.room.RoomUserState
import app.live.room.TimedLongEvent
import app.live.room.ToggleState
import app.live.room.RoomOptState.UserInRoomOptState
import app.live.room.UserRolesChanged
import app.logging.AppLogger
import app.room.click.RoomClickListener
import app.room.RoomManager
import app.text.PrivilegeClickListener
import views.setGone
import mapper.OrientationLabels

/**
 * Every view access goes through the lateinit binding, so refreshUI and updateActionButton throw
 * if they run before createContentView has assigned it.
 */
class RoomUserCardFragment : BaseInjectFragment5() {

    lateinit var binding: RoomUserCardBinding

    val rtcAudioViewModel: RtcAudioViewModel by injectViewModels()
    val userRelationViewModel: UserRelationViewModel by injectViewModels()
    /**
     * Besides loading, this view model holds the nickname and privilege states read by the compose
     * content and the userInfo used when editing seatUsers.
     */
    val roomUserViewModel: RoomUserViewModel by injectViewModels()
    val giftPanelViewModel: GiftPanelViewModel by lazy {
        val owner = requireActivity()
        // Resolved from the host activity's store, not this fragment's, so the card shares this
        // instance with the host and it outlives the card.
        ViewModelProvider(
            owner.viewModelStore,
            owner.defaultViewModelProviderFactory,
            owner.defaultViewModelCreationExtras
        )[GiftPanelViewModel::class]
    }
    private val userInRoomPrivilegeViewModel: UserInRoomPrivilegeViewModel by injectViewModels()
    private val roomSettingsViewModel: RoomSettingsViewModel? by lazy {
        // Same host-owner scoping as giftPanelViewModel, so changes to seatUsers here are seen by
        // the host's room user list.
        val owner = requireActivity()
        ViewModelProvider(
            owner.viewModelStore,
            owner.defaultViewModelProviderFactory,
            owner.defaultViewModelCreationExtras
        )[RoomSettingsViewModel::class]
    }

    /**
     * Built once and reused for every avatar load; the 2 dp value goes through
     * DimensionUtils.dpToPx and is truncated by toInt().
     */
    private val avatarTransform = ImageOptions(DimensionUtils.dpToPx(2).toInt(), -1)

    /**
     * Read by every load in onViewCreated and compared with the current user id to decide whether
     * the follow and friend buttons may show.
     */
    @JvmField
    var viewedUserId: Long = 0L
    /**
     * Written only by the UserRelationChange branch of refreshUI, so it stays false until the
     * first such state arrives.
     */
    @JvmField
    var isFollowed = false
    /**
     * Used only to choose the friend button's visibility in the same branch that sets it.
     */
    private var isFriend = false

    companion object {
        const val ZERO = 0
    }

    /**
     * These two overrides tell the base class to place the card at the bottom and size it to its
     * content width.
     */
    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getContentWidth() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        // Inflated with attachToParent false; the root is returned and placement is left to the
        // caller.
        binding = RoomUserCardBinding.inflate(inflater, parent, false).apply {
            composeView.setContent {
                // The composable reads the nickname and privilege states that refreshUI sets.
                UserPrivilegeContent(roomUserViewModel)
            }
        }
        return binding.root
    }

    /**
     * Each branch updates only the views tied to its state type; any state not listed falls to the
     * empty else and changes nothing.
     */
    override fun refreshUI(state: BaseViewState) {
        when (state) {
            is RoomUserState -> {
                val roomUserInfo = state.userInfo
                val user = roomUserInfo.baseUser

                // Transformation and error resource are set before load(), so this load uses them.
                binding.avatarImage.imageLoader.run {
                    transformation = avatarTransform
                    errorResId = 2131230992
                    setUrl(user.avatar?.smallerUrl)
                    load()
                }

                //头像框
                binding.avatarFrame.setResource(user.privilege?.avatarWear)

                // Writing into the view model instead of the binding is how the compose row shows
                // the name and privilege, since it reads these states.
                roomUserViewModel.nicknameState.value = user.nickname
                roomUserViewModel.privilege.value = user.privilege

                // The card of the user itself hides the social buttons
                if (roomUserInfo.baseUser.uid == ServiceLocator.getCurrentUserId()) {
                    binding.friendButton.setGone()
                    binding.interactionButton.setGone()
                    binding.messageButton.setGone()
                    binding.followButton.setGone()
                } else {
                    // Friend and follow buttons are not shown here; their visibility is left to
                    // the UserRelationChange branch.
                    binding.interactionButton.visibility = View.VISIBLE
                    binding.messageButton.visibility = View.VISIBLE

                    //要判断是房主，房管还是观众，显示不同的按钮
                    val userRole = (RoomManager.instance.currentSession as? ViewModelHost)
                        ?.roomInfoViewModel?.currentUserInfo?.userRole
                    // Owner is checked first. For example, an owner viewing an audience member
                    // gets kick and mute, plus a mic button set up with isMicOn true (text u8,
                    // icon cy); a non-audience target gets isMicOn false (text z1, icon nn).
                    if (isRoomOwner(userRole)) {
                        binding.kickButton.visibility = View.VISIBLE
                        if (isRoomAudience(roomUserInfo.userRole)) {
                            updateActionButton(isMicOn = true)
                        } else {
                            updateActionButton(isMicOn = false)
                        }
                        binding.muteButton.visibility = View.VISIBLE
                    } else if (isRoomAdmin(userRole)) {
                        if (isRoomAudience(roomUserInfo.userRole)) {
                            binding.manageButton.visibility = View.VISIBLE
                            binding.kickButton.visibility = View.VISIBLE
                            binding.muteButton.visibility = View.VISIBLE
                        }
                    } else if (isRoomAudience(userRole)) {
                        binding.manageButton.setGone()
                    }
                }
                // Listeners are reattached on every RoomUserState, including on buttons that are
                // gone, and each call replaces the previous listener.
                binding.interactionButton.setOnClickListener(
                    GiftMusicClickListener(this, 0)
                )
                binding.friendButton.setOnClickListener(
                    PrivateChatClickListener(roomUserInfo, this)
                )
                binding.kickButton.setOnClickListener(PrivilegeClickListener(this, 1))
                binding.muteButton.setOnClickListener(
                    MuteClickListener(this, 0)
                )
                binding.followButton.setOnClickListener(
                    FollowSettingsClickListener(this, 0)
                )
                binding.avatarImage.setOnClickListener(
                    UserProfileClickListener(roomUserInfo, this)
                )
                binding.checkerButton.setOnClickListener(
                    app.room.ui4.ActionClickListener(this, 0)
                )
                binding.messageButton.setOnClickListener(
                    MessageClickListener(this, 0)
                )
                binding.uidText.setOnClickListener(RoomClickListener(this, 1))
                binding.moreButton.setOnClickListener(ActionClickListener(this, 2))
                binding.reportButton.setOnClickListener(UserActionClickListener(this, 0))

                // Visibility follows the text actually set, so a blank label hides both the icon
                // and the text.
                binding.orientationText.text = OrientationLabels.getOrientationText(user.sexualOrientation)
                if (binding.orientationText.text.isNullOrBlank()) {
                    binding.orientationIcon.setGone()
                    binding.orientationText.setGone()
                } else {
                    binding.orientationIcon.visibility = View.VISIBLE
                    binding.orientationText.visibility = View.VISIBLE
                }
                // Age is always shown as its number, with no check for blank or zero.
                binding.ageText.text = user.age.toString()
                // A null country and a blank name both hide the label and the flag; the flag image
                // is loaded only when they are shown.
                if (user.country?.name.isNullOrBlank()) {
                    binding.countryLabel.setGone()
                    binding.countryFlag.setGone()
                } else {
                    binding.countryLabel.visibility = View.VISIBLE
                    binding.countryFlag.visibility = View.VISIBLE
                    binding.countryFlag.imageLoader.run {
                        setUrl(user.country?.image)
                        transformation = ImageOptions()
                        load()
                    }
                }
                binding.uidText.text = getString(R.string.xs, user.uid.toString())
                binding.introduceText.text = user.introduce
                if (user.introduce.isNullOrBlank()) {
                    binding.introduceText.setGone()
                } else {
                    binding.introduceText.visibility = View.VISIBLE
                }
                // The background is visible if either the image URL or the animation URL is
                // non-blank.
                binding.cardBackground.visibility = if (user.privilege?.roomUserCardBg?.imageUrl.isNullOrBlank() && user.privilege?.roomUserCardBg?.animation?.url.isNullOrBlank()) View.GONE else View.VISIBLE
                // Animation wins over the image: with both URLs set, only the animation is decoded
                // and the image URL is not loaded.
                if (!user.privilege?.roomUserCardBg?.animation?.url.isNullOrBlank()) {
                    binding.cardBackground.decodeFromUrl(user.privilege?.roomUserCardBg?.animation?.url ?: "")
                } else {
                    user.privilege?.roomUserCardBg?.imageUrl?.takeIf { it.isNotBlank() }?.let {
                        Glide.with(requireContext())
                            .load(it)
                            .into(binding.cardBackground)
                    }
                }
            }

            is ToggleState -> {
                // The mic button shows the opposite of the toggle: enabled true calls
                // updateActionButton with isMicOn false, giving text z1 and icon nn.
                val openMic = state.enabled

                //更新底部操作按钮
                updateActionButton(isMicOn = !openMic)

                //更新房间用户列表
                val roomSettingsViewModel = roomSettingsViewModel
                // Enabling appends the viewed user to the end of seatUsers and keeps the order of
                // existing entries. Disabling drops every entry with the same uid.
                if (openMic) {
                    if (roomSettingsViewModel != null) {
                        val roomUserInfo = roomUserViewModel.userInfo
                        // With no userInfo loaded yet, seatUsers is left unchanged.
                        if (roomUserInfo != null) {
                            val oldUsers = roomSettingsViewModel.seatUsers.value.orEmpty()
                            // A new list is built and assigned instead of editing the old one, so
                            // the holder of seatUsers gets a new value to publish.
                            val newList = buildList<RoomUserInfo> {
                                oldUsers.forEach { user ->
                                    add(user)
                                }
                                // For example, seatUsers [A, B] with viewed user C becomes [A, B,
                                // C].
                                add(roomUserInfo)
                            }
                            roomSettingsViewModel.seatUsers.value = newList
                        }
                    }

                } else {
                    if (roomSettingsViewModel != null) {
                        val roomUserInfo = roomUserViewModel.userInfo
                        if (roomUserInfo != null) {
                            val oldList = roomSettingsViewModel.seatUsers.value.orEmpty()
                            // For example, [A, C, B, C] with viewed user C becomes [A, B].
                            val newList = oldList.filter {
                                it.baseUser.uid != roomUserInfo.baseUser.uid
                            }
                            roomSettingsViewModel.seatUsers.value = newList
                        }
                    }
                }
            }

            is UserRolesChanged -> {
                val roles = state.roles
                // Only a true flag changes views; false leaves the report and checker buttons as
                // they are.
                if (roles.isRoomChecker) {
                    binding.reportButton.setGone()
                    binding.checkerButton.visibility = View.VISIBLE
                }
            }

            is BlockUserReply -> {
                // The toast text comes from the tw string resource.
                androidx.compose.material3.o0_2.showToast(this.getString(R.string.tw))
            }

            is UserRelationState.UserRelationChange -> {
                // A map with no entry for viewedUserId counts as neither followed nor friend, so
                // the follow button shows and the friend button hides unless this is the user's
                // own card.
                isFollowed = state.map[viewedUserId]?.isFollowed == true
                isFriend = state.map[viewedUserId]?.isFriend() == true
                //只有非自己和未关注才显示关注按妞
                binding.followButton.visibility = if (!isFollowed && viewedUserId != ServiceLocator.getCurrentUserId()) View.VISIBLE else View.GONE

                //好友按钮
                binding.friendButton.visibility = if (isFriend && viewedUserId != ServiceLocator.getCurrentUserId()) View.VISIBLE else View.GONE

            }

            is UserRelationState.FollowStatusChange -> {
                // Asks for the relations again so that a fresh UserRelationChange updates the follow and
                // friend buttons.
                userRelationViewModel.dispatchEvent(UserRelationEvent.CheckRelations(listOf(viewedUserId)))
            }

            is OnlineStatusState -> {
                // Online and busy each set their own text, color and background; any other status
                // hides the label.
                when (state.status) {
                    OnlineStatus.ONLINE_STATUS_ONLINE -> {
                        binding.onlineStatusText.setText(R.string.jo)
                        binding.onlineStatusText.setTextColor(o0_2.i.getColor(R.color.dv))
                        binding.onlineStatusText.setBackgroundResource(R.drawable.k7)
                        binding.onlineStatusText.visibility = View.VISIBLE
                    }

                    OnlineStatus.ONLINE_STATUS_BUSY -> {
                        binding.onlineStatusText.setText(R.string.sf)
                        binding.onlineStatusText.setTextColor(o0_2.i.getColor(R.color.g2))
                        binding.onlineStatusText.setBackgroundResource(R.drawable.wy)
                        // Only the busy status adds a start drawable to the label.
                        binding.onlineStatusText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.gl, 0, 0, 0)
                        binding.onlineStatusText.visibility = View.VISIBLE
                    }

                    else -> {
                        binding.onlineStatusText.setGone()
                    }
                }
            }

            is UserInRoomOptState -> {
                // Only a true flag changes the kick button's top drawable; false leaves it as it
                // is.
                if (state.privilege.forbidKickRoom) {
                    binding.kickButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ai, 0, 0)
                }
            }

            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val roomId = (RoomManager.instance.currentSession as? ViewModelHost)?.roomInfoViewModel?.roomId
        if (roomId != null) {
            // viewedUserId must be set before the view is created. Otherwise every load uses the
            // default 0. None of these loads run when the current room is not a ViewModelHost
            // with a session.
            roomUserViewModel.dispatchEvent(UserSeatState(roomId, viewedUserId))
            roomUserViewModel.dispatchEvent(TimedLongEvent(viewedUserId))
            //用户关注和好友关系
            userRelationViewModel.dispatchEvent(UserRelationEvent.CheckRelations(listOf(viewedUserId)))
            roomUserViewModel.dispatchEvent(IdleEvent.INSTANCE)
            userInRoomPrivilegeViewModel.dispatchEvent(UserEvent.UserSelected(viewedUserId))
        }

        // This check is separate from the roomId check above, so the exposure is logged whenever a
        // ViewModelHost session exists.
        val session = (RoomManager.instance.currentSession as? ViewModelHost)?.roomInfoViewModel
        if (session != null) {
            // Reports that the user card was shown
            val viewedUid = viewedUserId.toString()
            val roomIdText = session.roomId.toString()
            // For example, viewedUserId 42 in room 7 gives the message
            // "action:user_card_expose,viewed_user_id:42,room_id:7". The same two ids are then put
            // as fields, priority is set to 0, and send() issues the event.
            val event = j0_2.g(
                AppLogger.instance,
                "StatisticUtil",
                "action:user_card_expose,viewed_user_id:$viewedUid,room_id:$roomIdText",
                "user_card_expose"
            )
            event.put("viewed_user_id", viewedUid)
            event.put("room_id", roomIdText)
            event.priority = 0
            event.send()
        }

    }

    /**
     * 更新底部操作按钮
     */
    fun updateActionButton(isMicOn: Boolean) {
        // isMicOn picks one of two text and icon pairs: true gives u8 with cy, false gives z1 with
        // nn.
        val textId = if (isMicOn) R.string.u8 else R.string.z1
        val imgResId = if (isMicOn) R.drawable.cy else R.drawable.nn

        // Falls back to 0 when the current session is not a ViewModelHost, and that value goes
        // into the listener as is.
        val currentRoomId = (RoomManager.instance.currentSession as? ViewModelHost)?.roomInfoViewModel?.roomId ?: 0L

        binding.micButton.run {
            visibility = View.VISIBLE
            setText(textId)
            setCompoundDrawablesWithIntrinsicBounds(0, imgResId, 0, 0)
            // The listener captures the room id and isMicOn at call time, and a later call
            // replaces it. So whichever RoomUserState or ToggleState ran last decides what a click
            // does.
            setOnClickListener(MicClickListener(this@RoomUserCardFragment, currentRoomId, isMicOn))
        }
    }

}
