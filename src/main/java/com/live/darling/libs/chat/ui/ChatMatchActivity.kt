/*
 * Shows a match-success screen for a private conversation with the matched user. The conversation
 * type id is fixed to private, and onTypeResolved adds MatchSuccessFragment once, fills the shared
 * startup view model and sends a match-success exposure statistic. matchUserInfo must be set
 * before the type is resolved, because getModelDescription and onTypeResolved dereference it with
 * !!. Custom animations are applied on entry and on finish.
 */
package com.live.darling.libs.chat.ui

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.fragment.app.commit
import androidx.viewbinding.ViewBinding
import app.logging.AppLogger
import app.chat.ui.ChatStartupCallback
import app.chat.ui.MatchSuccessFragment
import com.live.darling.R
import com.live.darling.data.model.user.MatchUserSucInfo
import com.live.darling.libs.chat.chatting.viewmodel.shared.ChatStartupViewModelCompat
import com.live.darling.libs.im.core.model.ConversationType
import app.base2.BaseViewState
import app.chatlist.ChatMatchActivityBase
import androidx.compose.ui.layout.j0_2
import app.ui.binding2.FragmentHostBinding

class ChatMatchActivity : ChatMatchActivityBase<ViewBinding>(), ChatStartupCallback {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    var matchUserInfo: MatchUserSucInfo? = null
    override fun getConversationTypeId(): Int = ConversationType.PRIVATE.publicId

    /**
     * The target id uses realUid, while the exposure event uses the separate uid field.
     */
    override fun getModelDescription(): String = matchUserInfo!!.userInfo.realUid.toString()

    override fun initViews() {
        ChatStartupCallback.ChatStartupControl.resolveConversationType(this)
    }

    override fun createBinding(parent: ViewGroup): ViewBinding = FragmentHostBinding.inflate(layoutInflater, parent)

    override fun onTypeResolved(conversationType: ConversationType) {
        // Skipping when a fragment is already in the container avoids adding a second copy after
        // recreation.
        if (supportFragmentManager.findFragmentById(R.id.zx) == null) supportFragmentManager.commit {
            setReorderingAllowed(true)
            add(R.id.zx, MatchSuccessFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("match_user_info", matchUserInfo)
                }
            })
        }

        val modelDescription = getModelDescription()
        val startupViewModel = viewModel
        startupViewModel.targetId = modelDescription
        startupViewModel.conversationType = conversationType
        // Unlike ChatActivity, the peer info is always passed through here, with no flag check.
        startupViewModel.userInfo = matchUserInfo!!.userInfo

        val userId = matchUserInfo!!.userInfo.uid.toString()
        val event = j0_2.g(
            AppLogger.instance,
            "StatisticUtil",
            "action:match_success_page_exposure,user_id:$userId",
            "match_success_page_exposure"
        )
        event.put("user_id", userId)
        event.priority = 0
        event.send()
    }

    private val viewModel by viewModels<ChatStartupViewModelCompat>()

    override fun onUnsupported() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the enter animation xj runs, with no exit animation for the
        // screen underneath.
        overridePendingTransition(R.anim.xj, 0)
        super.onCreate(savedInstanceState)
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the closing animation lw applies to this exit.
        overridePendingTransition(0, R.anim.lw)
    }

}
