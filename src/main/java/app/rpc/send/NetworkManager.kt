/*
 * Sets up and fronts a networking layer that other code reaches through the RequestApi interface.
 * The init method must run first: it stores the application context and settings, pushes them into
 * shared singletons, starts crypto key prefetching, sets up the publisher with a DNS choice,
 * builds the interceptor chain for the connection manager and starts an IP update task. Only after
 * that does the initialized flag let the request methods run. Each request method checks its
 * arguments on the calling thread, fills in defaults for null values and then starts a worker
 * object on an IO coroutine, returning its Deferred.
 */
package app.rpc.send

import android.app.Application
import android.content.Context
import android.os.Looper
import app.network4.BaseRequest
import app.network4.RequestApi
import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.ContentType
import com.live.darling.libs.raynet.base.publish.HttpMethod
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.raynet.base.utils.NetUrl
import com.live.darling.libs.scommon.CompressType
import com.live.darling.libs.scommon.RPCReason
import app.net.raynet.RaynetConnection
import app.net.raynet.RaynetPublisher
import cproxy.SendHTTPReq
import app.codec.CryptoKeyManager
import app.codec.prefetchKeyTask
import app.net.RaynetListener
import net.landevex.ConnectStrategy
import net.landevex.ConnectionReportInterceptor
import net.landevex.EncryptInterceptor
import net.landevex.GzipCompressInterceptor
import net.landevex.LogInterceptor
import net.landevex.ServerTimeInterceptor
import net.solrarix.IpMapper
import net.solrarix.IpUpdateTask
import java.util.concurrent.ConcurrentLinkedDeque
import app.json.GsonHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.lifecycle.ActivityLifecycleTracker
import app.lifecycle.AppState
import app.lifecycle.RayNetLog
import app.locator.ServiceLocator
import okio.ByteString
import app.net.Interceptor2
import app.net.PushListener
import app.net.Response2
import app.push.PushHandler
import app.config.BiReportManager
import app.cache.AppConfig
import app.cache.AppSettings
import app.target.RequestFactory
import app.time.ServerTimeHolder
import app.target.TargetPreferences

// Looks up the registered implementation of this interface, creating and caching it when needed
private fun <T> Class<T>.implOf(): T? {
    // Any Throwable from the locator, not just a missing registration, is printed and turned into
    // null, so callers learn of a failure only through their own null checks.
    return try {
        ServiceLocator.get(this)
    } catch (e: Throwable) {
        e.printStackTrace()
        null
    }
}

class NetworkManager : RequestApi {
    /**
     * Both properties are lateinit, so reading them before init assigns them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    lateinit var config: AppSettings

    /**
     * Volatile so that the flag set at the end of init on one thread is seen by request methods
     * called on other threads.
     */
    @Volatile
    private var initialized = false

    /**
     * Resolved on first access and cached after that; if the lookup throws, Kotlin's lazy stores
     * nothing and tries again on the next access.
     */
    val manager: RaynetConnection by lazy {
        RaynetConnection::class.java.implOf()
            ?: throw IllegalStateException("Need impl ${RaynetConnection::class.java} interface")
    }

    /**
     * No backing field: every access runs the locator lookup again and throws
     * IllegalStateException if it returns null.
     */
    private val publisher
        get() = RaynetPublisher::class.java.implOf()
            ?: throw IllegalStateException("Need impl ${RaynetPublisher::class.java} interface")

    /**
     * init fills this list with the caller's interceptors first and the built-in ones after them,
     * then hands the whole list to the manager.
     */
    private val interceptors = ArrayList<Interceptor2>()


    override fun initialize() {
        // Only stops the publisher; the initialized flag is left unchanged.
        publisher.stop()
    }

    override fun cancelRequest(url: String): Int {
        // All checks run synchronously and return a code; the network work runs later on an IO
        // coroutine, so a result of 0 means only that it was scheduled.
        if (!initialized) throw RuntimeException("RayNet was no initialized!")

        val token = config?.tokenProvider?.getToken()
        // The token is checked before the URL, so a call with no token and an empty URL returns
        // 100008, not 100001.
        if (token.isNullOrEmpty()) {
            RayNetLog.error("NetworkManager", "persistent connect need token!")
            return 100008
        }
        if (url.isEmpty()) {
            RayNetLog.error("NetworkManager", "persistent connect url invalid! $url")
            return 100001
        }

        val netUrl = NetUrl.UrlParser.parse(url)

        // The token is read from the provider a second time, and this second value is the one
        // sent.
        val token0 = config?.tokenProvider?.getToken()

        CoroutineScope(Dispatchers.IO).launch {
            RayNetLog.info("NetworkManager", "connect url:$netUrl")
            // The key info is looked up for this exact URL; its publicKeyNo and cache are joined
            // with a comma into deviceInfo.
            val pKeyInfo = CryptoKeyManager.getKeyInfo(netUrl.toString())
            val request = RequestFactory.buildControlRequest(
                sourceService = 0,
                targetService = "",
                method = "",
                compressType = CompressType.COMPRESS_TYPE_NONE,
                reason = RPCReason.RPC_REASON_USER_ACTION,
                traceId = "",
                deviceInfo = "${pKeyInfo.publicKeyNo},${pKeyInfo.cache}"
            )
            val connection = publisher
            val contentType = ContentType.JSON
            // Base parameters are rebuilt from context and settings on each call; they and the
            // control request are both encoded as JSON before being passed to send.
            val baseParams = RequestFactory.buildRequest(context!!, config)
            connection.send(
                netUrl.toString(),
                token0,
                contentType,
                baseParams.encoder.invoke(baseParams, contentType),
                request.encoder.invoke(request, contentType)
            )
        }
        return 0
    }

    override fun addListener(action: String, connectionObserver: RaynetListener) {
        // Listeners are registered with the publisher under the given action key.
        publisher.subscribe(action, connectionObserver)
    }

    override fun sendHttp(
        token: String?,
        url: String?,
        reason: Int,
        extension: String?,
        method: HttpMethod,
        query: Map<String, String>?,
        body: ByteArray?,
        type: ConnectionType,
        contentType: ContentType,
        timeout: Long?,
        priority: Priority,
        tag: String?,
        responseHandler: (Response2) -> Unit
    ): Deferred<Any?> {
        if (!initialized) throw RuntimeException("RayNet was no initialized! $this")
        // A call needs only one of token or url; it is rejected only when both are null.
        if (token == null && url == null) throw IllegalArgumentException("no request url!")
        // Reason codes that fromValue does not know fall back to RPC_REASON_NONE.
        val eReason = RPCReason.fromValue(reason) ?: RPCReason.RPC_REASON_NONE
        // Read on the caller's thread before switching to IO; inside the coroutine it would always
        // report an IO thread.
        val users = Looper.myLooper() == Looper.getMainLooper()
        var compressType = CompressType.COMPRESS_TYPE_NONE
        var httpReq = SendHTTPReq(url = extension ?: "")
        // Only a GET with a non-empty query or a POST with a non-null body sets the method and
        // switches to gzip. Any other case sends the wrapper with only its url set and no
        // compression, so a GET with an empty query map goes out uncompressed.
        when (method) {
            HttpMethod.GET -> {
                if (query != null && query.isNotEmpty()) {
                    compressType = CompressType.COMPRESS_TYPE_GZIP
                    httpReq = httpReq.copy(method = HttpMethod.GET.toString(), query = query)
                }
            }

            HttpMethod.POST -> {
                if (body != null) {
                    compressType = CompressType.COMPRESS_TYPE_GZIP
                    httpReq = httpReq.copy(method = HttpMethod.POST.toString(), body = ByteString.of(*body))
                }
            }

            else -> {
            }
        }
        // The wrapper is serialized on the caller's thread, as protobuf bytes or as Gson JSON
        // turned into UTF-8 bytes.
        val reqBody = when (contentType) {
            ContentType.PROTOBUF -> httpReq.encode()
            ContentType.JSON -> GsonHolder.toJson(httpReq).toByteArray()
        }
        // Each call makes a new CoroutineScope, so the returned Deferred is the only handle for
        // awaiting or cancelling it; an exception from send is stored in it and rethrown on await.
        return CoroutineScope(Dispatchers.IO).async {
            SendHttp(
                this@NetworkManager,
                compressType,
                eReason,
                tag ?: "",
                timeout,
                token ?: "",
                url,
                type,
                reqBody,
                contentType,
                priority,
                users,
                responseHandler
            ).send()
        }
    }

    override fun sendBatch(
        token: String?,
        url: String?,
        reason: Int,
        requests: List<BaseRequest<*, *>>,
        type: ConnectionType,
        timeout: Long?,
        priority: Priority,
        tag: String?,
        handler: (Response2) -> Unit
    ): Deferred<Any?> {
        if (!initialized) throw RuntimeException("RayNet was no initialized! $this")
        if (token == null && url == null) throw IllegalArgumentException("No request url!")
        // An empty batch is rejected before any coroutine starts.
        if (requests.isEmpty()) {
            throw IllegalArgumentException("Empty batch request!")
        }
        val eReason = RPCReason.fromValue(reason) ?: RPCReason.RPC_REASON_NONE
        val users = Looper.myLooper() == Looper.getMainLooper()
        return CoroutineScope(Dispatchers.IO).async {
            SendBatch(
                this@NetworkManager,
                eReason,
                tag ?: "",
                requests,
                timeout,
                token ?: "",
                url,
                type,
                priority,
                users,
                handler
            ).send()
        }
    }

    override fun getServerTime(): Long {
        if (!initialized) throw RuntimeException("RayNet was no initialized!")
        // Despite the S suffixes, both values are milliseconds, since they come from
        // currentTimeMillis.
        val localTimeS = System.currentTimeMillis()
        val serverLocalTimeDiff = ServerTimeHolder.offset
        val diff = serverLocalTimeDiff.get()
        // The stored offset is added to local time; for example, local 1000 with offset -400 gives
        // 600.
        val correctTimeS = localTimeS + diff
        // A non-positive result is logged but still returned.
        if (correctTimeS <= 0) {
            RayNetLog.error(
                "ServerTimeHolder", "get invalid time: resultTime=$correctTimeS, localTime=$localTimeS, " +
                        "serverLocalTimeDiff=$serverLocalTimeDiff, diff=$diff"
            )
        }
        return correctTimeS
    }

    override fun registerPush(method: String, push: PushListener) {
        val subscribers = PushHandler.subscribers
        // A method can have many listeners; add on the deque does not remove duplicates, so
        // registering the same listener twice keeps both.
        subscribers.getOrPut(method) { ConcurrentLinkedDeque() }.add(push)
    }

    override fun send(
        token: String?,
        url: String?,
        type: ConnectionType,
        method: String?,
        query: String?,
        reason: Int,
        body: ByteArray?,
        contentType: ContentType,
        timeout: Long?,
        priority: Priority?,
        tag: String?,
        responseHandler: (Response2) -> Unit
    ): Deferred<Any?> {
        if (!initialized) throw RuntimeException("RayNet was no initialized! $this")
        if (token == null && url == null) throw IllegalArgumentException("no request url!")
        val eReason = RPCReason.fromValue(reason) ?: RPCReason.RPC_REASON_NONE
        val users = Looper.myLooper() == Looper.getMainLooper()
        // Only a non-empty body is gzipped; a null body or a zero-length body is sent with no
        // compression.
        val compressType =
            if (body == null || body.isEmpty()) CompressType.COMPRESS_TYPE_NONE else CompressType.COMPRESS_TYPE_GZIP
        // Null method, query and tag become empty strings, and a null priority becomes MIDDLE.
        return CoroutineScope(Dispatchers.IO).async {
            SendRequest(
                this@NetworkManager,
                method ?: "",
                query ?: "",
                compressType,
                eReason,
                tag ?: "",
                timeout,
                token ?: "",
                url,
                type,
                body,
                contentType,
                priority ?: Priority.MIDDLE,
                users,
                responseHandler
            ).send()
        }
    }

    override fun init(application: Application, config: AppSettings) {
        //todo: 怎样处理多次初始化问题
        if (initialized) return
        // The context and settings are stored first because later steps in this method read them.
        context = application.applicationContext
        this.config = config

        AppConfig.settings = config

        AppState.activityCount
        application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())

        p8_2.a = config.isDebug
        BiReportManager.scope = config.logFilterConfig

        RequestFactory.buildRequest(context!!, config)
        CryptoKeyManager.config = config

        // Key prefetching is started without waiting, so requests can begin before it finishes.
        CoroutineScope(Dispatchers.IO).launch { prefetchKeyTask() }

        var dns = config.dns
        // dnsDefault is used only when dns is null; a non-null dns always wins.
        if (null == config.dns && null != config.dnsDefault) {
            dns = config.dnsDefault
        }
        publisher.init(context, config.environment, dns, config.extras)

        // Interceptors from the settings go before the built-in ones.
        config.interceptors?.also { interceptors.addAll(it) }

        interceptors.apply {
            add(ServerTimeInterceptor())
            add(GzipCompressInterceptor())
            add(ConnectStrategy())
            add(EncryptInterceptor())
            add(ConnectionReportInterceptor(application))
            // LogInterceptor is added only in debug builds.
            if (config.isDebug) add(LogInterceptor())
        }

        manager.setPending(interceptors)

        manager.close()

        // The context is captured in a local value for the IP update coroutine.
        val appContext = context!!
        IpMapper.config = config
        IpMapper.prefs = TargetPreferences(appContext)
        // The mapper's exception handler is attached so that failures in IpUpdateTask go to it and
        // not to this method.
        IpMapper.scope.launch(Dispatchers.IO + IpMapper.exceptionHandler) {
            IpUpdateTask(appContext, config).run()
        }

        // Set last, so request methods called while setup is still running are rejected.
        initialized = true

        RayNetLog.info("NetworkManager", "RayNet was initialized. $this")
    }

}
