/*
 * Hosts a chat screen whose conversation type is resolved after the views are set up, with this
 * activity passed as the ChatStartupCallback. initViews installs an insets listener on the content
 * root and starts that resolution. onTypeResolved adds the chat and gift-effect fragments once,
 * fills the activity-scoped startup view model with the target id, type and peer info, and sends a
 * page-exposure statistic. The public fields are read only at that point, so values assigned
 * afterwards reach neither the fragment nor the view model.
 */
package com.live.darling.libs.chat.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.compose.ui.layout.j0_2
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import app.logging.AppLogger
import app.chat.ui.ChatFragment
import app.chat.ui.ChatStartupCallback
import com.live.darling.R
import com.live.darling.data.model.localmodel.im.ChatReferer
import com.live.darling.data.model.localmodel.im.ChatSource
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.libs.chat.chatting.viewmodel.shared.ChatStartupViewModelCompat
import com.live.darling.libs.im.core.model.ConversationType
import app.storage.DeviceEasterEggStore
import chat.gift.ChatGiftEffectComponent
import app.base2.BaseViewState
import app.chatlist.ChatActivityBase
import support.ContentInsetsListener
import app.ui.binding2.FragmentHostBinding

class ChatActivity : ChatActivityBase<ViewBinding>(), ChatStartupCallback {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    var userId: String? = null
    var userInfo: BizUserInfo? = null
    /**
     * Defaults to the private id, the only value getPageName maps to a non-empty name.
     */
    var conversationType: Int = ConversationType.PRIVATE.publicId
    var source: ChatSource = ChatSource.Other
    @set:JvmName("setReferer") var referer: ChatReferer = ChatReferer.Other

    override fun initViews() {
        val root = findViewById<View>(android.R.id.content)!!
        ViewCompat.setOnApplyWindowInsetsListener(root, ContentInsetsListener())
        // The type handed to the resolution comes from getConversationTypeId, which is this
        // activity's conversationType field.
        ChatStartupCallback.ChatStartupControl.resolveConversationType(this)
    }

    override fun createBinding(parent: ViewGroup): ViewBinding = FragmentHostBinding.inflate(layoutInflater, parent)

    override fun getConversationTypeId(): Int = conversationType

    override fun onTypeResolved(conversationType: ConversationType) {
        // Checking the container first keeps a second call, or a restored fragment manager, from
        // stacking duplicate chat and gift fragments; both are added or skipped together.
        if (supportFragmentManager.findFragmentById(R.id.zx) == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setReorderingAllowed(true)
            val fragment = ChatFragment()
            fragment.arguments = Bundle().apply {
                // Only the source goes into the fragment arguments; the target id and user info go
                // to the view model below.
                putSerializable("source", source)
            }
            transaction.add(R.id.zx, fragment)
            transaction.add(R.id.g2, ChatGiftEffectComponent())
            transaction.commit()
        }

        // This is userId, so the target id may be null.
        val modelDescription = getModelDescription()
        val startupViewModel = viewModel
        // The peer's profile is withheld while the flag is set.
        val peerInfo = if (DeviceEasterEggStore.chatUserDoNotInit) null else userInfo
        startupViewModel.targetId = modelDescription
        startupViewModel.conversationType = conversationType
        startupViewModel.userInfo = peerInfo

        // If userId is null, the message text reads "user_id:null", since a Kotlin string template
        // prints null as "null".
        val realUid = getModelDescription()
        val referer = this.referer.reportName
        val event = j0_2.g(
            AppLogger.instance,
            "StatisticUtil",
            "action:message_page_exposure,user_id:$realUid,refers:$referer",
            "message_page_exposure"
        )
        event.put("user_id", realUid)
        event.put("refers", referer)
        event.priority = 0
        event.send()
    }

    override fun getPageName(): String {
        return when (conversationType) {
            // For example, conversationType equal to PRIVATE.publicId gives "page_im_private"; any
            // other id gives "".
            ConversationType.PRIVATE.publicId -> "page_im_private"
            else -> ""
        }
    }

    /**
     * Created lazily on first access in onTypeResolved and scoped to this activity, so it is kept
     * across configuration changes.
     */
    private val viewModel by viewModels<ChatStartupViewModelCompat>()

    /**
     * No fragment is added in this case, so the screen keeps only the host layout.
     */
    override fun onUnsupported() {}

    override fun getModelDescription(): String? = userId

}
