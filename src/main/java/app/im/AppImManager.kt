/*
 * Connects the signed-in user to RongCloud. connect returns early while a connect job is running
 * or the status is CONNECTED. Otherwise it launches a coroutine on the manager's scope. That
 * coroutine runs the module setup on its first pass only, requests the token from the IM service
 * host, and hands the token to RongCoreClient with callbacks built around this object. Several
 * overridden listener properties are objects with empty bodies, and the error, status and
 * connected hooks only write to the log.
 */
package app.im

import android.os.SystemClock
import androidx.compose.material3.o0_2
import app.im.listener.ConversationReadListener
import app.im.listener.IMEventListener
import app.im.listener.MessageBlockListener
import app.im.listener.MessageExpansionListener
import app.im.listener.MessageListener
import app.im.listener.MessageSendListener
import app.im.listener.UnreadErrorListener
import app.im2.ChatMessageListener
import app.im2.CustomClickHandler
import app.im2.CustomPushHandler
import app.im2.ImPushMapper
import app.im2.MessageContentConverter
import app.im2.SystemMessageStatistics
import app.logging.AppLogger
import app.pagecache.SignalMessageListener
import app.proto.GetRyTokenReq
import app.proto.GetRyTokenResp
import app.rongcloud.ConnectCallbackWithTiming
import app.rongcloud.RongCloudConfigImpl
import app.rpc.ApiResult
import account.UserInfoCenter
import com.live.darling.data.network.ServiceHost
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.scommon.RPCReason
import im.BaseImManager
import im.ConnectedCallback
import im.ConnectionStatusListener
import im.ErrorCodeHandler
import im.ImManagerComponent
import im.ImModuleBase
import im.InitImModulesJob
import im.StatusCodeHandler
import io.rong.imlib.RongCoreClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import relation.RelationStreamFactory

/**
 * The app's IM manager (RongCloud with the app's message and push converters), the
 * [BaseImManager.instance] once loaded (AppInitializer loads it at start). [connect] (MainActivity,
 * and each reload of the user's info) registers the modules' listeners once (InitImModulesJob),
 * fetches the IM token (ChatImSvc.GetRyToken) and connects with it.
 */
object AppImManager : BaseImManager<RongCloudConfigImpl>(RongCloudConfigImpl(MessageContentConverter(), ImPushMapper())) {
    override val messageTypes: List<MessageListener> = listOf(SignalMessageListener(), SystemMessageStatistics.instance, ChatMessageListener(o0_2.i))
    override val messageFlow = emptyList<MessageSendListener>()
    override val userState: List<ConversationReadListener> = listOf(app.chat.ConversationTypeClearer())
    override val lifecycleState = object : MessageBlockListener { override fun onMessageRecalled(message: com.live.darling.libs.im.core.model.IMMessage) {} }
    override val connectParams = object : MessageExpansionListener { override fun onExpansionChanged(message: com.live.darling.libs.im.core.model.IMMessage) {} }
    override val pushConfig = object : UnreadErrorListener {
        override fun onError(conversationType: com.live.darling.libs.im.core.model.ConversationType, targetId: String, error: im.status.IMError) {}
    }
    override val options = object : IMEventListener { override fun onMessageReceived() {} }
    /**
     * started is set when the module setup first runs and is never cleared, so InitImModulesJob
     * runs at most once however often connect is called.
     */
    private var started = false
    /**
     * This holds the last connect job; while it is active, a further connect returns early.
     */
    private var connecting: kotlinx.coroutines.Job? = null

    init {
        // instance is set as soon as the object is first touched, before the two push collectors
        // are launched.
        instance = this
        // The pushes RCPushMessageReceiver hands over: an arrival is shown as a notification, a tap opens its page.
        PushChannels.scope.launch { PushCollector(CustomPushHandler)(this) }
        PushChannels.scope.launch { RunPushHandlerTask(CustomClickHandler(o0_2.i))(this) }
    }

    /**
     * Each user info update tries to connect again; the guards in connect make this do nothing
     * while connecting or already connected.
     */
    override fun onUserInfoUpdated() = connect()

    /**
     * These hooks only write to the log under the AbsImManager tag.
     */
    override fun onErrorCode(errorCode: Int) = AppLogger.info("AbsImManager", "connect error $errorCode")

    override fun onStatusCode(statusCode: Int) = AppLogger.info("AbsImManager", "database opened $statusCode")

    override fun connect(token: String, userId: String) = AppLogger.info("AbsImManager", "connected $userId")

    override fun getListeners() = emptyList<ConnectionStatusListener>()

    fun connect() {
        // Without a signed-in uid, nothing happens and no job starts.
        val userId = UserInfoCenter.getUid()?.toString() ?: return
        // For example, two quick user info updates start only one job. A job that has finished,
        // even without connecting, is no longer active, so a later call may try again.
        if (connecting?.isActive == true || connectionStatus.value == com.live.darling.libs.im.core.model.IMConnectStatusType.CONNECTED) return
        // context is set on every call that passes the guards, before the job is launched.
        context = o0_2.i
        connecting = scope.launch {
            if (!started) {
                // started becomes true before the setup runs, so a setup that throws is not run
                // again on the next connect.
                started = true
                @Suppress("UNCHECKED_CAST")
                InitImModulesJob(listenerRegistry as ImManagerComponent<ImModuleBase>, this@AppImManager as BaseImManager<ImModuleBase>, null)
                    .invokeSuspend(Unit)
            }
            val host = ServiceHost.IM
            // A new stream for the IM host is built on every connect, with
            // ConnectionType.INCONSTANT_PRECEDE.
            val service = RelationStreamFactory(host.serviceName, host.inconstant, host.persistent, ConnectionType.INCONSTANT_PRECEDE)
            // Only the flow's first emission is taken. Any exception while requesting or reading
            // the token is logged and turns the result into null.
            val token = runCatching {
                @Suppress("UNCHECKED_CAST")
                (service.fetchUserStats(GetRyTokenReq(), RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, "")
                    as Flow<ApiResult<GetRyTokenResp>>).first().data.token
            }.onFailure { AppLogger.info("AbsImManager", "token request failed $it") }.getOrNull()
            // A null or empty token ends the job without connecting.
            if (token.isNullOrEmpty()) return@launch
            // The start time comes from SystemClock.elapsedRealtime, a monotonic clock, and is
            // read just before the connect call.
            RongCoreClient.connect(token, ConnectCallbackWithTiming(ConnectedCallback(this@AppImManager, userId),
                SystemClock.elapsedRealtime(), ErrorCodeHandler(this@AppImManager), StatusCodeHandler(this@AppImManager)))
        }
    }
}
