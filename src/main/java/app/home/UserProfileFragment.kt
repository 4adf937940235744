package app.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.j0_2
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.base2.BaseViewState
import app.base2.StateRenderer
import app.base2.ViewModelUtils.viewModels
import app.call.CallLifeController
import app.di.ServiceLocator
import app.game.casual.ClickHandler
import app.text.ControlClickListener
import app.logging.AppLogger
import app.ui.actions.ViewClickHandler
import app.blur.throttledClickDefault
import app.user.UserInfoOpen
import app.user.UserInfoState
import app.user2.UserRelationRepository
import com.dalrarel.live.app.viewmodel.me.UserProfileViewModel
import com.dalrarel.basic.ui.anim.CustomAnimView
import com.dalrarel.live.app.ui.me.EditProfileActivity
import com.live.darling.R
import com.live.darling.data.model.call.VideoCallScene
import com.live.darling.data.model.call.VideoCallSource
import com.live.darling.data.model.localmodel.call.CallDirection
import com.live.darling.data.model.localmodel.call.EnterCallInfo
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.data.model.user.UserInfoScene
import com.live.darling.data.model.user.UserRelation
import com.live.darling.design.viewmodel.UserRelationEvent
import com.live.darling.design.viewmodel.UserRelationState
import com.live.darling.design.viewmodel.UserRelationViewModel
import kotlinx.coroutines.launch
import java.util.Collections

/** The profile page under the name its top bar's and chat button's code give it. */
typealias UserProfileDialog = UserProfileFragment

/**
 * A user's profile page (UserProfileActivity's fragment; arguments "uid", "user", "referer"), in
 * Compose: the top bar (back; on another's page the more-menu: unfollow, report, block, ban,
 * cancel), the nickname in the user's name colours, the uid (a tap copies it), the relation counts,
 * the user's followed rooms, and at the bottom the pass and like chips when opened from a swipe
 * card, else the follow, chat and video call chips (the edit button on one's own page); over it
 * the host of the animations played on the page. Opening it loads the user in the home page
 * scene (the server counts the visit) through UserProfileViewModel.
 */
class UserProfileFragment : Fragment(), StateRenderer {
    /** The user shown, when the opener passed it ("user"). */
    @JvmField
    var userInfo: BizUserInfo? = null

    /** The uid shown ("uid"). */
    var userId: Long = 0L

    /** Where the page was opened from ("referer": "swipe", "profile_card", ...). */
    @JvmField var tab: String? = null

    /** Set where the page is shown over a room: the more-menu stays hidden. No opener sets it yet. */
    @JvmField var roomFlag = false

    /** Plays the animations over the page (ClickActionListener case 2 stops and clears it). */
    lateinit var animView: CustomAnimView

    private val profileViewModel = viewModels<UserProfileViewModel> { requireActivity() }
    val relationViewModel by viewModels<UserRelationViewModel> { requireActivity() }
    val viewModel: UserProfileViewModel get() = profileViewModel.value

    /** The viewer's relation to the user shown, once loaded. */
    val relationState = mutableStateOf<UserRelation?>(null)
    val relation: UserRelation? get() = relationState.value
    val isMutualFollow: Boolean get() = relation?.isFriend() == true

    /** The user's privilege name colours. */
    val nameColors = mutableStateOf<List<Color>>(emptyList())
    private val counts = mutableStateOf("")

    fun getProfileViewModel(): UserProfileViewModel = profileViewModel.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        userId = args.getLong("uid")
        userInfo = BundleCompat.getParcelable(args, "user", BizUserInfo::class.java)
        tab = args.getString("referer")
        val context = requireContext()
        userInfo?.let { showUser(it) }
        if (userId != ServiceLocator.getCurrentUserId()) {
            relationViewModel.dispatchEvent(UserRelationEvent.CheckRelations(listOf(userId)))
        }
        getProfileViewModel().dispatchEvent(UserInfoOpen(userId, UserInfoScene.SCENE_HOME_PAGE))
        loadCounts()
        animView = CustomAnimView(context)
        return FrameLayout(context).apply {
            addView(ComposeView(context).apply { setContent { Page() } })
            addView(animView)
        }
    }

    @Composable
    private fun Page() {
        val view = LocalView.current
        Column(Modifier.fillMaxSize().background(Color(0xFF0B0C20))) {
            HomeTabBar(this@UserProfileFragment)()
            Column(Modifier.weight(1f).padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                TabContent(this@UserProfileFragment)()
                Text("ID: $userId", color = Color.White, modifier = Modifier.throttledClickDefault { ControlClickListener(this@UserProfileFragment, 3).onClick(view) })
                Text(counts.value, color = Color.White)
                Text(stringResource(R.string.profile_follow_rooms), color = Color.White, modifier = Modifier.throttledClickDefault { FollowRoomClick(this@UserProfileFragment)(view) })
            }
            SwipeOrDefaultContent(this@UserProfileFragment)()
        }
    }

    /** The pass and like chips (the page opened from a swipe card) share the row equally. */
    @Composable
    fun ActionButtons() {
        Row(modifier = Modifier.padding(horizontal = 14.dp), horizontalArrangement = Arrangement.spacedBy(11.dp)) {
            Box(modifier = Modifier.weight(1f)) {
                drawTagChip(Collections.singletonList(Color(0xFFCCD2D6)), painter = painterResource(id = R.drawable.ic_profile_pass), onClick = PassAction(this@UserProfileFragment))
            }
            Box(modifier = Modifier.weight(1f)) {
                drawTagChip(Collections.singletonList(Color(0xFFFF4060)), painter = painterResource(id = R.drawable.ic_profile_like), onClick = LikeAction(this@UserProfileFragment))
            }
        }
    }

    /** The bottom row elsewhere: follow (until followed), chat and video call; on one's own page the edit button. */
    @Composable
    fun ProfileContent() {
        val view = LocalView.current
        Row(modifier = Modifier.padding(horizontal = 14.dp), horizontalArrangement = Arrangement.spacedBy(11.dp)) {
            if (userId == ServiceLocator.getCurrentUserId()) {
                Box(modifier = Modifier.weight(1f)) {
                    drawTagChip(listOf(Color(0xFF5A6CFF)), painter = painterResource(android.R.drawable.ic_menu_edit), onClick = { ClickHandler(this@UserProfileFragment, 2).onClick(view) })
                }
                return@Row
            }
            if (relationState.value?.isFollowed == false) {
                Box(modifier = Modifier.weight(1f)) {
                    drawTagChip(listOf(Color(0xFFFF4060)), text = stringResource(R.string.sm), onClick = FollowAction(this@UserProfileFragment))
                }
            }
            Box(modifier = Modifier.weight(1f)) {
                drawTagChip(listOf(Color(0xFF5A6CFF)), text = stringResource(R.string.user_card_chat), onClick = ChatButtonAction(this@UserProfileFragment))
            }
            Box(modifier = Modifier.weight(1f)) {
                drawTagChip(listOf(Color(0xFF24C7A0)), painter = painterResource(R.drawable.ic_video_chat), text = stringResource(R.string.ti), onClick = { ViewClickHandler(this@UserProfileFragment, 3).onClick(view) })
            }
        }
    }

    /** A 48dp chip filled with [colors] (one colour: plain), with an icon and / or a label; a tap runs [onClick]. */
    @Composable
    fun drawTagChip(colors: List<Color>, painter: Painter? = null, text: String? = null, onClick: () -> Unit) {
        val fill = if (colors.size > 1) Modifier.background(Brush.horizontalGradient(colors), CircleShape) else Modifier.background(colors.first(), CircleShape)
        Row(
            Modifier.fillMaxWidth().height(48.dp).then(fill).throttledClickDefault(onClick),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            painter?.let { Image(it, contentDescription = text, modifier = Modifier.size(24.dp)) }
            text?.let { Text(it, color = Color.White, fontSize = 15.sp, modifier = Modifier.padding(start = 4.dp)) }
        }
    }

    override fun refreshUI(state: BaseViewState) {
        when (state) {
            is UserInfoState -> if (state.userInfo.uid == userId) showUser(state.userInfo)
            is UserRelationState.UserRelationChange -> state.map[userId]?.let { showRelation(it) }
            // A follow or unfollow went through: the relation and the counts are asked again.
            is UserRelationState.FollowStatusChange -> if (state.uid == userId) {
                relationViewModel.dispatchEvent(UserRelationEvent.CheckRelations(listOf(userId)))
                loadCounts()
            }
        }
    }

    private fun showUser(user: BizUserInfo) {
        userInfo = user
        nameColors.value = user.privilege?.nameColors?.map { Color(it.value) } ?: emptyList()
    }

    private fun showRelation(value: UserRelation) {
        relationState.value = value
    }

    /** The user's following, fans and friends counts. */
    private fun loadCounts() {
        lifecycleScope.launch {
            val user = UserRelationRepository.fetchRelationCount(userId).getOrNull()?.user ?: return@launch
            counts.value = listOf(getString(R.string.md) + " " + user.following, getString(R.string.zs, user.follower),
                getString(R.string.relation_tab_friends) + " " + user.friend).joinToString("  ")
        }
    }

    /** A button of the page tapped ("heart", "unlike", "block", ...), reported as the page's exposure is. */
    fun reportButtonClick(button: String) {
        val event = j0_2.g(AppLogger.instance, "StatisticUtil", "action:profile_click,show_user_id:$userId,click:$button", "profile_click")
        event.put("show_user_id", userId.toString())
        event.put("click", button)
        event.priority = 0
        event.send()
    }

    /** Closes the page (its pass, like and back taps). */
    fun dismiss() {
        activity?.finish()
    }

    fun closeScreen() = dismiss()

    /** Calls the user shown, from [source]. */
    fun startVideoCall(source: VideoCallSource) {
        CallLifeController.enterCall(
            EnterCallInfo(
                callDirection = CallDirection.DIRECTION_OUT,
                user = userInfo,
                scene = VideoCallScene.VIDEO_CALL_SCENE_NORMAL,
                videoCallSource = source
            )
        )
    }

    /** Opens a page of the profile by name ("edit_profile": EditProfileActivity). */
    fun navigateTo(page: String) {
        if (page == "edit_profile") startActivity(Intent(requireContext(), EditProfileActivity::class.java))
    }

    companion object {
        /** The click listeners' case key for this page. */
        const val ZERO = 0
    }
}
