/*
 * Base for IM managers built on RongCloud. It holds the connection status as a state flow, a
 * main-thread scope, and a StatusEmitter that feeds status changes into that flow. Subclasses
 * supply connect, error and status handling, and the listener lists; ConnectedCallback and the
 * code handlers call into them. The companion's instance and context are lateinit and must be
 * assigned before use.
 */
package im

import android.content.Context
import app.im.listener.ConversationReadListener
import app.im.listener.IMEventListener
import app.im.listener.MessageBlockListener
import app.im.listener.MessageExpansionListener
import app.im.listener.MessageListener
import app.im.listener.MessageSendListener
import app.im.listener.UnreadErrorListener
import app.rongcloud.RongImClient
import com.live.darling.libs.im.core.model.IMConnectStatusType
import io.rong.imlib.RongIMClient
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.asStateFlow

abstract class BaseImManager<T : ImModuleBase>(val client: T) {

    companion object {
        /**
         * Reading this before a subclass assigns it throws UninitializedPropertyAccessException.
         */
        lateinit var instance: BaseImManager<*>
    }

    lateinit var context: Context

    val scope = MainScope()
    val listenerRegistry = RongImClient()

    /**
     * Stays UNCONNECTED until StatusEmitter emits a new type.
     */
    val connectionStatus = kotlinx.coroutines.flow.MutableStateFlow(IMConnectStatusType.UNCONNECTED)
    val connectionStatusFlow = connectionStatus.asStateFlow()

    abstract val messageFlow: List<MessageSendListener>
    abstract val userState: List<ConversationReadListener>

    val statusEmitter: ConnectionStatusListener = StatusEmitter(manager = this)

    open suspend fun logout() {
        RongIMClient.getInstance().logout()
    }

    abstract fun onErrorCode(errorCode: Int)

    abstract fun onStatusCode(statusCode: Int)

    abstract fun connect(token: String, userId: String)

    abstract val lifecycleState: MessageBlockListener

    abstract val connectParams: MessageExpansionListener

    abstract val pushConfig: UnreadErrorListener

    abstract val messageTypes: List<MessageListener>

    abstract val options: IMEventListener

    abstract fun getListeners(): List<ConnectionStatusListener>

    /** The signed-in user's info was (re)loaded: the app's manager connects for that user. */
    open fun onUserInfoUpdated() {}

}
