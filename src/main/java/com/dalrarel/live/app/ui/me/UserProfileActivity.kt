/*
 * Hosts a user profile screen. When its views are set up, it places a UserProfileFragment into the
 * single fragment container, building it from the uid, the optional user object and the referer,
 * and it sends a profile_expose event. While the screen is resumed, it also listens for video
 * guide notifications and turns each one into a VideoGuideAction on UserGuideViewModel, followed
 * by an incoming fake-match call. A "swipe" referer adds the swipe enter animation in onCreate and
 * the swipe exit animation in finish.
 */
package com.dalrarel.live.app.ui.me

import app.base2.ViewModelLazy

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.layout.j0_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import app.base2.BaseViewState
import androidx.viewbinding.ViewBindings
import app.call.CallLifeController
import app.call.coroutine.StopFakeCallAction as VideoGuideAction
import com.dalrarel.live.call.viewmodel.UserGuideViewModel
import com.live.darling.R
import com.live.darling.data.model.call.VideoCallScene
import com.live.darling.data.model.call.VideoCallSource
import com.live.darling.data.model.call.VideoMatchType
import com.live.darling.data.model.localmodel.call.CallDirection
import com.live.darling.data.model.localmodel.call.EnterCallInfo
import com.live.darling.data.model.user.BizUserInfo
import app.binding.FragmentHostBinding
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.logging.AppLogger
import app.pagecache.NotifyFlows
import app.home.UserProfileFragment
import app.avatar.HiltUserProfileActivity

class UserProfileActivity : HiltUserProfileActivity<ViewBinding>() {

    override fun getPageName(): String {
        return "page_personal_info"
    }

    /** 用户信息  可有可无,默认空  */
    var userInfo: BizUserInfo? = null
    /** 要展示用户uid */
    var userId: Long = 0
    /** 跳转类型  页面来源  非必填  */
    var referer: String? = ""

    /**
     * Delegated to ViewModelLazy, which is given lambdas for this activity, its view model store,
     * its default factory and its creation extras rather than the values themselves.
     */
    val viewModel: UserGuideViewModel by ViewModelLazy(
        { this },
        UserGuideViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    override fun initViews() {
        val fragmentManager: FragmentManager = getSupportFragmentManager()
        val beginTransaction = fragmentManager.beginTransaction()
        // The uid from userInfo wins over userId. For example, userInfo with uid 42 and userId 7
        // shows 42; with userInfo null, userId is used, and it defaults to 0.
        val showUid = userInfo?.uid ?: userId
        val bundle = Bundle()
        bundle.putLong("uid", showUid)
        // The "user" and "referer" arguments are added only when non-null. Because referer starts
        // as "", its key is missing only if referer was set to null.
        userInfo?.let { bundle.putParcelable("user", it) }
        referer?.let { bundle.putString("referer", it) }
        val mFragment: Fragment = UserProfileFragment()
        mFragment.arguments = bundle
        // The cast relies on binding coming from createBinding below, which always returns a
        // FragmentHostBinding.
        beginTransaction.replace((binding as FragmentHostBinding).fragmentContainer.id, mFragment)
        beginTransaction.commit()
        val showUserId = (userInfo?.uid ?: userId).toString()
        // A null referer appears as the text "null" inside the action string, while put receives
        // the null itself.
        val event = j0_2.g(
            AppLogger.instance,
            "StatisticUtil",
            "action:profile_expose,show_user_id:$showUserId,referer:$referer",
            "profile_expose"
        )
        event.put("show_user_id", showUserId)
        event.put("referer", referer)
        event.priority = 0
        event.send()
        // 视频邀请处理
        val videoGuideFlow = NotifyFlows.GuideNotifyFlows.videoGuideFlow
        lifecycle.coroutineScope.launch {
            // The block is cancelled when the lifecycle falls below RESUMED and restarts on each
            // return, so notifications are received only while this screen is resumed.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                while (isActive) {
                    // receive() suspends until the next notification arrives; cancellation by
                    // repeatOnLifecycle ends the loop.
                    val notify = videoGuideFlow.receive()
                    AppLogger.info("VideoGuide", "UserProfileActivity $notify")
                    viewModel.dispatchEvent(VideoGuideAction(notify.videoId))
                    // Built as an incoming, queue-type fake-match call from home, using the
                    // notification's user and its payCoin value.
                    val enterCallInfo = EnterCallInfo(
                        callDirection = CallDirection.DIRECTION_IN,
                        user = notify.user,
                        scene = VideoCallScene.VIDEO_CALL_FAKE_MATCH,
                        videoGetOrPayCoin = notify.payCoin,
                        videoMatchType = VideoMatchType.VIDEO_MATCH_TYPE_QUEUE,
                        videoCallSource = VideoCallSource.CALL_FROM_HOME
                    )
                    CallLifeController.enterCall(enterCallInfo)
                }
            }
        }
    }

    override fun onViewState(state: BaseViewState) {
    }

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }

    /**
     * 创建viewbinding
     */
    override fun createBinding(container: ViewGroup): ViewBinding {
        // Inflates with attachToRoot false, and the root is later cast to ConstraintLayout, so a
        // change to the layout's root type fails here.
        val view: View = layoutInflater.inflate(R.layout.fragment_host, container, false)
        val fragmentContainer = ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fragment_container)
        // A missing fragment_container fails at once with the resource name, instead of failing
        // later in initViews.
        if (fragmentContainer == null) {
            val resourceName = view.resources.getResourceName(R.id.fragment_container)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        return FragmentHostBinding(view as ConstraintLayout, fragmentContainer)
    }

    override fun finish() {
        super.finish()
        // Only a "swipe" referer overrides the transition after super.finish(): no enter
        // animation, and swipe_exit for the closing screen.
        if (referer == "swipe") {
            overridePendingTransition(0, R.anim.swipe_exit)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reads referer from the intent into a local that shadows the property, and sets the
        // swipe_enter transition before the base onCreate runs.
        val referer = intent.getStringExtra("referer")
        if (referer == "swipe") {
            overridePendingTransition(R.anim.swipe_enter, 0)
        }
        super.onCreate(savedInstanceState)
    }
}
