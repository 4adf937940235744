/*
 * Keeps one long-lived WebSocket open to a fixed url, building it with OkHttp's RealWebSocket and
 * turning its callbacks into a state value, calls to a message listener and BI report events. A
 * coroutine started at construction runs ForegroundLoop with this instance. Callers of
 * awaitConnectResult wake that loop by resuming pendingConnectWaiter, then suspend on
 * connectWaiter until it is resumed. runReconnectLoop tears down and reconnects, waiting a growing
 * delay between tries, until it succeeds, the server rejects with an auth-related code, or destroy
 * sets released. Callbacks from a socket other than the one held in webSocket are ignored, so only
 * the current attempt changes state.
 */
package app.connect

import android.os.SystemClock
import android.util.Base64
import app.backup.BackupDomainInterceptor
import app.config.BiReportManager
import app.config.DomainReplaceConnectEvent
import app.config.LongLinkConnectEvent
import app.config.LongLinkConnectedEvent
import app.config.LongLinkDisconnectEvent
import app.config.WsReceiveEvent
import app.json.GsonHolder
import app.lifecycle.RayNetLog
import app.net.PersistentConnectionInfo
import com.live.darling.libs.raynet.base.publish.ContentType
import com.live.darling.libs.raynet.base.report.ConnectReason
import com.live.darling.libs.raynet.base.report.PersistentEvent
import com.live.darling.libs.raynet.base.utils.NetUrl
import com.live.darling.libs.raynet.okhttp.connection.websocket.WSConnectState
import com.live.darling.libs.scommon.Code
import com.live.darling.libs.scommon.RspNotifyControl
import java.util.Random
import java.util.UUID
import java.util.concurrent.ThreadFactory
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.math.pow
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.threadFactory
import okhttp3.internal.ws.RealWebSocket
import okio.ByteString

/**
 * token, pubParams and reqControl are sent as request headers on every attempt, with the two byte
 * arrays decoded as UTF-8. A timeoutMillis of 0 means an attempt waits with no time limit for
 * onOpen or onFailure.
 */
class WebSocketConnection(
    private val httpClient: OkHttpClient,
    val url: String,
    private val token: String,
    private val contentType: ContentType,
    private val pubParams: ByteArray,
    private val reqControl: ByteArray,
    private var messageListener: MessageListener?,
    private var stateListener: StateListener?,
    /**
     * reconnect timeout
     */
    private val timeoutMillis: Long
) : WebSocketListener() {

    companion object {
        private const val TAG = "WebSocket"
    }

    /**
     * destroy sets this before cancelling the loop. It is volatile so the while check in
     * runReconnectLoop, running on another thread, sees it and starts no new attempt.
     */
    @Volatile
    internal var released = false

    /**
     * 自动判断后台状态，设置
     */
    private val backoff: DefaultConnectStrategy = DefaultConnectStrategy.instance
    /**
     * Sent inverted as X-Rejoin-Bin, so requests say false until one connection has succeeded and
     * true after that.
     */
    private var firstConnection = true

    /**
     * Holds the final result of runReconnectLoop, so awaitConnectResult can return its control and
     * error once the state is DEAD.
     */
    private var lastResult: ConnectResult? = null

    /**
     * 挂起结果等待容器
     */
    internal var pendingConnectWaiter: Continuation<Int>? = null
    /**
     * Set inside awaitConnectResult and resumed from outside these methods with the connect
     * result.
     */
    internal var connectWaiter: Continuation<ConnectResult>? = null

    var webSocket: RealWebSocket? = null
    /**
     * mutex makes concurrent awaitConnectResult callers take turns, so only one at a time hands
     * off to the loop. stateMutex guards the state reads and changes done in awaitState, release
     * and destroy.
     */
    private val mutex = Mutex()
    private val stateMutex = Mutex()
    var state: WSConnectState = WSConnectState.INITIALIZED
    /**
     * connId stays fixed for this instance while requestId is regenerated per attempt, so reports
     * can group attempts by connection.
     */
    private val connId = UUID.randomUUID().toString()
    private var requestId: String? = null

    /**
     * 断线自动重连
     */
    private val autoConnectJob = CoroutineScope(Dispatchers.IO).launch {
        ForegroundLoop(this@WebSocketConnection)
    }


    private fun changeState(info: PersistentConnectionInfo, state: WSConnectState) {
        RayNetLog.info(TAG, "changeState: $state!")
        // The old state is read before it is overwritten so the listener receives both the
        // previous and the new value.
        val oldState = this.state
        this.state = state
        stateListener?.onStateChanged(info, oldState, state)
    }

    /**
     * Before the first attempt requestId is null, so events carry an empty request id.
     */
    private fun reportEvent(event: PersistentEvent, msg: String) {
        BiReportManager.report(
            WsReceiveEvent(
                url,
                connId,
                requestId ?: "",
                event.type,
                msg,
                event.code
            )
        )
    }

    /**
     * Holds mutex for the whole call, so a second caller waits until the first caller's
     * connectWaiter has been resumed. OPEN and DEAD return at once without touching the loop.
     */
    suspend fun awaitConnectResult(): ConnectResult {
        return mutex.withLock {
            val currentState = awaitState();
            // 已经是连接状态
            if (currentState == WSConnectState.OPEN) {
                return@withLock ConnectResult(true, null, null, this@WebSocketConnection)
            }
            // 已经没有重连的必要
            if (currentState == WSConnectState.DEAD) {
                return@withLock ConnectResult(
                    false,
                    lastResult?.control,
                    lastResult?.error,
                    this@WebSocketConnection
                )
            }

            // 等待获助开始连接的信号量
            while (pendingConnectWaiter == null) {
                delay(20)
            }

            if (!autoConnectJob.isActive) {
                RayNetLog.debug(TAG, "autoConnectJob: is not active ")
                return@withLock ConnectResult(false, null, null, this@WebSocketConnection)
            }
            RayNetLog.debug(TAG, "autoConnectJob: is active ")
            // 设置重连时间阻塞的状态继续
            pendingConnectWaiter?.resume(0)
            pendingConnectWaiter = null

            // The continuation is stored rather than resumed here, so this call returns only when
            // the other side delivers a ConnectResult.
            suspendCancellableCoroutine { cancellable ->
                connectWaiter = cancellable
            }
        }

    }

    private suspend fun awaitState(): WSConnectState {
        return stateMutex.withLock { state }
    }

    /**
     * An open socket is closed with code 1000 and a connecting one is cancelled. Any other state
     * only drops the reference. Clearing webSocket makes later callbacks from the old socket fail
     * the identity check, so they no longer change state.
     */
    private suspend fun release() {
        stateMutex.withLock {
            RayNetLog.info(TAG, "$webSocket, release!")
            if (state == WSConnectState.OPEN) {
                webSocket?.close(1000, "normal closure")
                // 这里不需要回调，只是我们人为主动的关闭
                changeState(buildConnectInfo(), WSConnectState.CLOSED)
            } else if (state == WSConnectState.CONNECTING) {
                webSocket?.cancel()
                // 这里不需要回调，只是我们人为主动的关闭
                changeState(buildConnectInfo(), WSConnectState.CLOSED)
            }
            webSocket = null
        }
    }

    /**
     * The order matters. released stops new attempts, and cancel plus join ensure no connect is
     * running. Only then is the socket released, the state forced to DEAD unless it is already
     * DEAD, the listeners dropped and the disconnect reported.
     */
    suspend fun destroy() {
        released = true
        autoConnectJob.cancel()
        autoConnectJob.join()
        release()
        stateMutex.withLock {
            if (state != WSConnectState.DEAD) {
                changeState(
                    buildConnectInfo(),
                    WSConnectState.DEAD
                )
            }
        }
        stateListener = null
        messageListener = null
        BiReportManager.report(
            LongLinkDisconnectEvent(
                url,
                connId,
                requestId ?: ""
            )
        )
    }

    /**
     * @return 连接结果
     */
    internal suspend fun runReconnectLoop(): ConnectResult {
        // Starts as a failure, so if released is already true on entry the body never runs and the
        // state ends as DEAD.
        var result = ConnectResult(false, null, null, this)
        var connectStartTime = 0L
        while (!released) {
            // Closes any previous socket before each attempt, so only the new socket's callbacks
            // are acted on.
            release()
            connectStartTime = SystemClock.elapsedRealtime()
            result = if (timeoutMillis == 0L) {
                connectSocket()
            } else {
                // On timeout withTimeoutOrNull cancels connectSocket's suspension and returns
                // null. The half-open socket is then released and a timeout event reported.
                withTimeoutOrNull(timeoutMillis) {
                    connectSocket()
                } ?: run {
                    release()
                    val msg = "websocket connect timeout, timeout:$timeoutMillis"
                    reportEvent(PersistentEvent.WEBSOCKET_CONNECT_TIMEOUT, msg)
                    ConnectResult(false, null, null, this)
                }
            }
            BiReportManager.report(
                LongLinkConnectEvent(
                    url,
                    connId,
                    requestId ?: "",
                    ConnectReason.RECONNECT,
                    backoff.getAttempts(),
                    backoff.getLastDelay()
                )
            )

            // 检测备用域名是否被使用
            BackupDomainInterceptor.backupDomainCache[Request.Builder().url(url).build().url.toString()]?.let {
                var host = ""
                try {
                    host = NetUrl.UrlParser.parse(it.url).host
                } catch (_: Exception) {
                }
                BiReportManager.report(
                    DomainReplaceConnectEvent(
                        url,
                        connId,
                        requestId ?: "",
                        it.host,
                        host,
                        it.url
                    )
                )
            }

            // 如果是服务主动拒绝的连接，不能再发起连接
            val needReconnect = when {
                result.success -> false
                result.control != null -> {
                    val code = result.control?.result?.code?.toInt()
                    when (code) {
                        Code.CODE_UNAUTH.value,
                        Code.CODE_TOKEN_AGED.value,
                        Code.CODE_BANNED.value -> false

                        else -> true
                    }
                }

                else -> true
            }
            if (!needReconnect) {
                break
            }
            // 超出设置的重连时间，就没必要设置倍数
            if (backoff.isForeground()) {
                if (backoff.getAttempts() < 8) {
                    backoff.setLastDelay(2.0.pow(backoff.getAttempts()).toLong() * backoff.getRandomDelay())
                }
            } else {
                // 在后台就固定使用480秒作为重连时间
                backoff.setLastDelay(480000L)
            }
            // 累计重试数量
            backoff.incrAttempts()

            // The continuation is stored in backoff, so backoff.resume wakes the loop either after
            // the delay job finishes or earlier if called elsewhere. If this coroutine is
            // cancelled, the delay job is passed to CancelOnError.
            suspendCancellableCoroutine<Unit> { continuation ->
                backoff.setContinuation(continuation)
                val job = CoroutineScope(Dispatchers.IO).launch {
                    delay(backoff.getLastDelay())
                    backoff.resume()
                }
                continuation.invokeOnCancellation(CancelOnError(job))
            }
        }
        // Runs on every exit from the loop, whether it ended by success, rejection or release.
        backoff.onStart()
        lastResult = result
        // On failure the state becomes DEAD with the server's result code and message. Without a
        // control these are -1 and "".
        if (!result.success) {
            val statusCode = result.control?.result?.code ?: -1L
            val statusMessage = result.control?.result?.message ?: ""
            changeState(
                buildConnectInfo().copy(
                    code = statusCode,
                    message = statusMessage
                ),
                WSConnectState.DEAD
            )
        } else {
            // connectStartTime is taken just before the final attempt, after any backoff wait, so
            // the reported duration covers only that attempt.
            val connectedTime = SystemClock.elapsedRealtime()
            // 重新连接成功之后，重置第一次连接
            firstConnection = false

            BiReportManager.report(
                LongLinkConnectedEvent(
                    connectedTime - connectStartTime,
                    url,
                    connId,
                    requestId ?: ""
                )
            )
        }
        return result
    }

    /**
     * Builds the request, gives it a new requestId and creates a RealWebSocket with its own
     * TaskRunner on daemon threads. It pings every 15 s and has a minimum deflate size of 1024.
     * The call suspends until onOpen or onFailure resumes it. onClosing and onClosed only change
     * state.
     */
    private suspend fun connectSocket(): ConnectResult {
        return suspendCancellableCoroutine { cancellable ->
            RayNetLog.info(
                TAG,
                "host:" + url
                        + "\ncontentType:" + contentType.toString()
                        + "\nreason: "
                        + "\npub_params:" + pubParams.toString(Charsets.UTF_8)
                        + "\nreq_ctl:" + reqControl.toString(Charsets.UTF_8)
            )
            val request = Request.Builder()
                .header("X-Pubpara-Bin", pubParams.toString(Charsets.UTF_8))
                .header("Content-Type", contentType.toString())
                .header("X-Reqcontrol-Bin", reqControl.toString(Charsets.UTF_8))
                .header("X-Token-Bin", token)
                .header("X-Rejoin-Bin", (!firstConnection).toString())
                .url(url).build()
            // Set before the socket exists, so every event from this attempt carries the same id.
            requestId = UUID.randomUUID().toString()
            val factory: ThreadFactory = threadFactory("OkhttpWSTaskRunner", true)
            val realWebSocket = RealWebSocket(
                TaskRunner(TaskRunner.RealBackend(factory)),
                request,
                object : WebSocketListener() {
                    override fun onOpen(webSocket: WebSocket, response: okhttp3.Response) {
                        RayNetLog.info(
                            TAG,
                            "$webSocket, $url open!, response:$response"
                        )
                        // Callbacks from a socket that was released or replaced are logged and
                        // dropped here, and the same check guards every callback below.
                        if (webSocket != this@WebSocketConnection.webSocket) {
                            RayNetLog.warn(
                                TAG,
                                "not same websocket in listener:$webSocket, hold:${this@WebSocketConnection.webSocket}"
                            )
                            return
                        }
                        changeState(
                            buildConnectInfo().copy(
                                netCode = response.code,
                                netMessage = response.message
                            ),
                            WSConnectState.OPEN
                        )
                        // Skips resuming when the continuation is already finished or was
                        // cancelled by the timeout, since resuming a completed continuation twice
                        // throws.
                        if (cancellable.isActive) {
                            cancellable.resume(
                                ConnectResult(true, null, null, this@WebSocketConnection)
                            )
                        }
                        reportEvent(PersistentEvent.WEBSOCKET_OPEN, "")
                    }

                    override fun onMessage(webSocket: WebSocket, text: String) {
                        RayNetLog.info(
                            TAG,
                            "$webSocket, $url on text message size ${text.length}"
                        )
                        if (webSocket != this@WebSocketConnection.webSocket) {
                            RayNetLog.warn(
                                TAG,
                                "not same websocket in listener:$webSocket, hold:${this@WebSocketConnection.webSocket}"
                            )
                            return
                        }
                        // Listener exceptions are caught and logged so they do not escape into the
                        // socket's reading thread.
                        try {
                            messageListener?.onMessage(
                                buildConnectInfo(),
                                text.toByteArray(Charsets.UTF_8)
                            )
                        } catch (e: Exception) {
                            RayNetLog.errorThrowable(
                                TAG,
                                "$webSocket, $url on text message exception!",
                                e
                            )
                        }
                    }

                    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                        RayNetLog.info(
                            TAG,
                            "$webSocket, $url on byte message size ${bytes.size}"
                        )
                        if (webSocket != this@WebSocketConnection.webSocket) {
                            RayNetLog.warn(
                                TAG,
                                "not same websocket in listener:$webSocket, hold:${this@WebSocketConnection.webSocket}"
                            )
                            return
                        }
                        try {
                            // Binary frames are passed on as raw bytes, while text frames above
                            // are re-encoded as UTF-8 first.
                            messageListener?.onMessage(buildConnectInfo(), bytes.toByteArray())
                        } catch (e: Exception) {
                            RayNetLog.errorThrowable(
                                TAG,
                                "$webSocket, $url on byte message exception!",
                                e
                            )
                        }
                    }

                    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                        RayNetLog.info(
                            TAG,
                            "$webSocket, $url closing! code:$code, reason:$reason"
                        )
                        if (webSocket != this@WebSocketConnection.webSocket) {
                            RayNetLog.warn(
                                TAG,
                                "not same websocket in listener:$webSocket, hold:${this@WebSocketConnection.webSocket}"
                            )
                            return
                        }
                        // Only records CLOSING. A pending connect is not resumed here, so it still
                        // waits for onFailure or the timeout.
                        changeState(
                            buildConnectInfo().copy(
                                netCode = code,
                                netMessage = reason
                            ),
                            WSConnectState.CLOSING
                        )
                    }

                    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                        RayNetLog.info(
                            TAG,
                            "$webSocket, $url closed! code:$code, reason:$reason"
                        )
                        if (webSocket != this@WebSocketConnection.webSocket) {
                            RayNetLog.warn(
                                TAG,
                                "not same websocket in listener:$webSocket, hold:${this@WebSocketConnection.webSocket}"
                            )
                            return
                        }
                        // After a successful open the continuation is already used, so this only
                        // updates state and reports the close.
                        changeState(
                            buildConnectInfo().copy(
                                netCode = code,
                                netMessage = reason
                            ),
                            WSConnectState.CLOSED
                        )
                        reportEvent(PersistentEvent.WEBSOCKET_CLOSE, "code:$code, msg:$reason")
                    }

                    override fun onFailure(
                        webSocket: WebSocket,
                        t: Throwable,
                        response: okhttp3.Response?
                    ) {
                        RayNetLog.error(
                            TAG,
                             "$webSocket, $url  failure! Throwable:$t, response:$response"
                        )
                        if (webSocket != this@WebSocketConnection.webSocket) {
                            RayNetLog.warn(
                                TAG,
                                "not same websocket in listener:$webSocket, hold:${this@WebSocketConnection.webSocket}"
                            )
                            return
                        }
                        // The rejection control is read from the X-Rspcontrol-Bin response header.
                        // For PROTOBUF it is Base64-decoded without line wrapping, then decoded by
                        // the wire ADAPTER. For JSON it is parsed with Gson. With no response or
                        // no header, control is null.
                        val control =
                            response?.headers?.get("X-Rspcontrol-Bin")?.let { controlStr ->
                                when (contentType) {
                                    ContentType.PROTOBUF -> RspNotifyControl.ADAPTER.decode(
                                        Base64.decode(controlStr, Base64.NO_WRAP)
                                    )
                                    ContentType.JSON -> GsonHolder.fromJson(
                                        RspNotifyControl::class.java,
                                        controlStr
                                    )
                                }.apply {
                                    RayNetLog.info(TAG, "websocket fail control:$this")
                                }
                            }
                        // With no HTTP response, netCode is 100000 and netMessage holds the
                        // exception class and message instead.
                        changeState(
                            buildConnectInfo().copy(
                                netCode = response?.code ?: 100000,
                                netMessage = response?.message
                                    ?: "exception:${t.javaClass},msg:${t.message}",
                                code = control?.result?.code ?: -1,
                                message = control?.result?.message ?: ""
                            ),
                            WSConnectState.CLOSED
                        )
                        // A failure resolves the pending connect with the control and throwable,
                        // which runReconnectLoop uses to decide whether to retry.
                        if (cancellable.isActive) {
                            cancellable.resume(
                                ConnectResult(
                                    false,
                                    control,
                                    t,
                                    this@WebSocketConnection
                                )
                            )
                        }
                        // A decoded control means the server refused the connection, and that is
                        // reported apart from a plain network failure.
                        if (control != null) {
                            reportEvent(
                                PersistentEvent.WEBSOCKET_SERVICE_REJECT_CONNECT,
                                "code:${control.result?.code}, msg:${control.result?.message}"
                            )
                        } else {
                            reportEvent(
                                PersistentEvent.WEBSOCKET_NET_FAILURE,
                                "class:${t.javaClass}, msg:${t.message}"
                            )
                        }
                    }
                },
                random = Random(),
                pingIntervalMillis = 15.seconds.inWholeMilliseconds,
                extensions = null,
                minimumDeflateSize = 1024L
            )

            // Assigned before connect so the first callbacks already pass the identity check
            // against this socket.
            webSocket = realWebSocket
            realWebSocket.connect(httpClient)
            changeState(buildConnectInfo(), WSConnectState.CONNECTING)
        }
    }

    private fun buildConnectInfo(): PersistentConnectionInfo {
        // The -1 and null fields are placeholders that the callbacks fill through copy with
        // network and server codes and messages.
        return PersistentConnectionInfo(connId, requestId ?: "", url, token, -1, null, -1L, null)
    }
}
