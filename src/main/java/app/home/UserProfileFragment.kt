package app.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.layout.j0_2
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
import app.user.BlockResultState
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

/**
 * A user's profile page (UserProfileActivity's fragment; arguments "uid", "user", "referer"): the
 * nickname, the uid (a tap copies it), the relation counts, the edit button on one's own page, the
 * follow state (a tap follows or unfollows), the block, report and video call buttons on
 * another's, and the host of the animations played over the page. Opening it loads the user in the
 * home page scene (the server counts the visit) through UserProfileViewModel.
 */
class UserProfileFragment : Fragment(), StateRenderer {
    /** The user shown, when the opener passed it ("user"). */
    @JvmField
    var userInfo: BizUserInfo? = null

    /** The uid shown ("uid"). */
    var userId: Long = 0L
    @JvmField var fallbackNickname: String? = null

    /** Plays the animations over the page (ClickActionListener case 2 stops and clears it). */
    lateinit var animView: CustomAnimView

    private val profileViewModel = viewModels<UserProfileViewModel> { requireActivity() }
    val relationViewModel by viewModels<UserRelationViewModel> { requireActivity() }

    /** The viewer's relation to the user shown, once loaded. */
    var relation: UserRelation? = null
    val isMutualFollow: Boolean get() = relation?.isFriend() == true

    private lateinit var nicknameView: TextView
    private lateinit var countsView: TextView
    lateinit var followView: TextView
    lateinit var blockView: TextView

    fun getProfileViewModel(): UserProfileViewModel = profileViewModel.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        userId = args.getLong("uid")
        userInfo = BundleCompat.getParcelable(args, "user", BizUserInfo::class.java)
        val context = requireContext()
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        nicknameView = TextView(context).apply { text = userInfo?.nickname ?: "" }
        column.addView(nicknameView)
        column.addView(TextView(context).apply {
            text = "ID: $userId"
            setOnClickListener(ControlClickListener(this@UserProfileFragment, 3))
        })
        countsView = TextView(context)
        column.addView(countsView)
        followView = TextView(context).apply {
            setOnClickListener { (if (relation?.isFollowed == true) UnfollowAction(this@UserProfileFragment) else FollowAction(this@UserProfileFragment))() }
        }
        blockView = TextView(context).apply { setOnClickListener { BlockAction(this@UserProfileFragment)() } }
        if (userId == ServiceLocator.getCurrentUserId()) {
            column.addView(ImageView(context).apply {
                setImageResource(android.R.drawable.ic_menu_edit)
                setOnClickListener(ClickHandler(this@UserProfileFragment, 2))
            })
        } else {
            column.addView(followView)
            column.addView(blockView)
            column.addView(TextView(context).apply {
                text = getString(R.string.iu, "")
                setOnClickListener { ReportAction(this@UserProfileFragment)() }
            })
            column.addView(ImageView(context).apply {
                setImageResource(R.drawable.ic_video_chat)
                setOnClickListener(ViewClickHandler(this@UserProfileFragment, 3))
            })
            relationViewModel.dispatchEvent(UserRelationEvent.CheckRelations(listOf(userId)))
        }
        getProfileViewModel().dispatchEvent(UserInfoOpen(userId, UserInfoScene.SCENE_HOME_PAGE))
        loadCounts()
        animView = CustomAnimView(context)
        return FrameLayout(context).apply {
            addView(column)
            addView(animView)
        }
    }

    override fun refreshUI(state: BaseViewState) {
        when (state) {
            is UserInfoState -> if (state.userInfo.uid == userId) {
                userInfo = state.userInfo
                nicknameView.text = state.userInfo.nickname
            }
            is UserRelationState.UserRelationChange -> state.map[userId]?.let { showRelation(it) }
            // A follow or unfollow went through: the relation and the counts are asked again.
            is UserRelationState.FollowStatusChange -> if (state.uid == userId) {
                relationViewModel.dispatchEvent(UserRelationEvent.CheckRelations(listOf(userId)))
                loadCounts()
            }
            is BlockResultState -> showBlock(state.isBlock)
        }
    }

    private fun showRelation(value: UserRelation) {
        relation = value
        followView.text = if (!value.isFollowed) getString(R.string.sm) else getString(if (value.isFriend()) R.string.r2 else R.string.b_, "")
        showBlock(value.isBlocked)
    }

    private fun showBlock(blocked: Boolean) {
        blockView.text = getString(if (blocked) R.string.bc else R.string.w3)
    }

    /** The user's following, fans and friends counts. */
    private fun loadCounts() {
        lifecycleScope.launch {
            val user = UserRelationRepository.fetchRelationCount(userId).getOrNull()?.user ?: return@launch
            countsView.text = listOf(getString(R.string.zs, user.following), getString(R.string.jt, user.follower),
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
