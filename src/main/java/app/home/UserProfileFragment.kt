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
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import app.call.CallLifeController
import app.di.ServiceLocator
import app.game.casual.ClickHandler
import app.text.ControlClickListener
import app.ui.actions.ViewClickHandler
import com.dalrarel.basic.ui.anim.CustomAnimView
import com.dalrarel.live.app.ui.me.EditProfileActivity
import com.live.darling.R
import com.live.darling.data.model.call.VideoCallScene
import com.live.darling.data.model.call.VideoCallSource
import com.live.darling.data.model.localmodel.call.CallDirection
import com.live.darling.data.model.localmodel.call.EnterCallInfo
import com.live.darling.data.model.user.BizUserInfo

/**
 * A user's profile page (UserProfileActivity's fragment; arguments "uid", "user", "referer"): the
 * nickname, the uid (a tap copies it), the edit button on one's own page, the video call button on
 * another's, and the host of the animations played over the page.
 */
class UserProfileFragment : Fragment() {
    /** The user shown, when the opener passed it ("user"). */
    @JvmField
    var userInfo: BizUserInfo? = null

    /** The uid shown ("uid"). */
    var userId: Long = 0L
    @JvmField var fallbackNickname: String? = null

    /** Plays the animations over the page (ClickActionListener case 2 stops and clears it). */
    lateinit var animView: CustomAnimView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        userId = args.getLong("uid")
        userInfo = BundleCompat.getParcelable(args, "user", BizUserInfo::class.java)
        val context = requireContext()
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        column.addView(TextView(context).apply { text = userInfo?.nickname ?: "" })
        column.addView(TextView(context).apply {
            text = "ID: $userId"
            setOnClickListener(ControlClickListener(this@UserProfileFragment, 3))
        })
        if (userId == ServiceLocator.getCurrentUserId()) {
            column.addView(ImageView(context).apply {
                setImageResource(android.R.drawable.ic_menu_edit)
                setOnClickListener(ClickHandler(this@UserProfileFragment, 2))
            })
        } else {
            column.addView(ImageView(context).apply {
                setImageResource(R.drawable.ic_video_chat)
                setOnClickListener(ViewClickHandler(this@UserProfileFragment, 3))
            })
        }
        animView = CustomAnimView(context)
        return FrameLayout(context).apply {
            addView(column)
            addView(animView)
        }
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
