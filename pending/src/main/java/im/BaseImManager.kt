package im

import android.content.Context
import app.im2.ImManager
import app.rongcloud.RongImClient
import com.live.darling.libs.im.core.model.IMConnectStatusType
import im.message.MessageType
import io.rong.imlib.RongIMClient
import kotlin.collections.u_2
import kotlinx.coroutines.MainScope

abstract class BaseImManager<T : ImModuleBase>(val client: T) {

    companion object {
        var instance: BaseImManager<*>? = null
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * StatusEmitter launches its status emissions in this scope, on the main dispatcher.
     */
    val scope = MainScope()
    val listenerRegistry = RongImClient()

    /**
     * Holds UNCONNECTED until the first status is emitted. connectionStatusFlow is built from it.
     */
    val connectionStatus = kotlinx.coroutines.flow.MutableStateFlow(IMConnectStatusType.UNCONNECTED)
    val connectionStatusFlow = b2.c_2.f(connectionStatus)

    abstract val messageFlow: u_2
    abstract val optionsFlow: u_2

    /**
     * Created during construction with this instance. ConnectedCallback notifies it after the
     * listeners from getListeners.
     */
    val statusEmitter: ConnectionStatusListener = StatusEmitter(manager = this)

    open suspend fun logout() {
        RongIMClient.getInstance().logout()
    }

    abstract fun onErrorCode(errorCode: Int)

    abstract fun onStatusCode(statusCode: Int)

    abstract fun connect(token: String, userId: String)

    abstract fun messageListener(): ImManager.MessageListener

    abstract fun conversationListener(): ImManager.ConversationListener

    abstract fun receiptListener(): ImManager.ReceiptListener

    abstract fun messageTypes(): List<MessageType>

    abstract fun eventListener(): ImManager.EventListener

    abstract fun getListeners(): List<ConnectionStatusListener>

}
