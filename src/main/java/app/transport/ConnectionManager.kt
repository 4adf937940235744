/*
 * Implements the RaynetPublisher transport on OkHttp, and init must run before the other methods.
 * init creates the HttpClientFactory used by sendAndAwait and fills the shared ConnectionRegistry
 * with its own OkHttpClient, the timeout, network callbacks and a ConnectionCallback. sendAndAwait
 * sends one blocking HTTP POST through a client that is built lazily from the factory, turns the
 * reply into a ResponseResult, and tracks each call in HttpMetricsListener.records and
 * DebugInterceptor.backupInfos. upload builds a binary frame and writes it onto a WebSocket taken
 * from the registry, send hands its payload to the registry in the background, and subscribe
 * stores path listeners in that same registry.
 */
package app.transport

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import callback.PushMessageCodec
import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectState
import com.live.darling.libs.raynet.base.publish.ContentType
import com.live.darling.libs.raynet.okhttp.connection.http.CustomHostnameVerifier
import config.RaynetEnv
import app.debug.DebugInterceptor
import app.http2.DnsAdapter
import http.Http3Support
import app.http2.HttpClientFactory
import app.http2.TrustAllCertificates
import app.backup.BackupDomainInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.net.DnsProvider
import app.net.RaynetListener
import app.lifecycle.RayNetLog
import app.metrics.HttpMetricsListener
import app.connection.ConnectionRecord
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import okio.ByteString.Companion.toByteString
import app.net.raynet.RaynetPublisher
import app.config4.RemoteConfigManager
import app.config4.RemoteConfigRefresher
import response.ResponseResult
import result.RequestResult
import app.locator.ServiceLocator
import socket.ConnectionRegistry
import app.connect.DefaultConnectStrategy
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.KeyManagementException
import java.security.SecureRandom
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import kotlin.coroutines.resume

class ConnectionManager  : RaynetPublisher {

    // 客户端对象，初始化时创建
    private lateinit var client: HttpClientFactory
    // 连接管理对象
    internal val state = ConnectionRegistry()
    // 消息监听器
    internal var listener: PushMessageCodec? = null

    /**
     * The launched coroutine runs on the caller's thread until state.close() first suspends, and
     * only then moves to Dispatchers.Default; stop itself never waits for close to finish.
     */
    override fun stop() {
        // Undispatched: the links are taken out of the registry before stop returns, so a connect made after it keeps its link.
        CoroutineScope(Dispatchers.Default).launch(start = CoroutineStart.UNDISPATCHED) {
            state.close()
        }
    }

    /**
     * Returns at once; the work runs in a new coroutine on Dispatchers.Default, so the caller gets
     * neither a result nor an error.
     */
    override fun send(url: String, xTokenBin: String?, contentType: ContentType,
                      xPubParaBin: ByteArray, xRecontrolBin: ByteArray) {
                 CoroutineScope(Dispatchers.Default).launch {
                     try{
                         // DefaultConnectStrategy.prepare runs before each sendMessage; if it
                         // throws, the message is not sent and the catch below drops the failure.
                         DefaultConnectStrategy.prepare()
                         state.sendMessage(url, xTokenBin, contentType, xPubParaBin, xRecontrolBin)
                     } catch (ex: Throwable) {
                         // send failures are ignored
                     }
                 }
             }

    /**
     * The request runs synchronously inside the suspendCancellableCoroutine block, so the calling
     * thread blocks on call.execute, and the result is delivered later by resuming from a
     * coroutine on Dispatchers.Default.
     */
    override suspend fun sendAndAwait(url: String, xTokenBin: String?, contentType: ContentType,
                                      xPubParaBin: ByteArray, xRecontrolBin: ByteArray,
                                      body: ByteArray?): ResponseResult = suspendCancellableCoroutine<ResponseResult> { cont ->
        // 创建请求
        val mediaType = contentType.toString().toMediaType()
        // A null body becomes an empty body, so the request is always a POST with the given media
        // type.
        val requestBody = (body ?: byteArrayOf()).toRequestBody(mediaType)
        // Both binary parameter arrays are decoded as UTF-8 and sent as header values; X-Token-Bin
        // is added only when a token is given.
        val req = Request.Builder()
            .url(url)
            .header("X-Pubpara-Bin", xPubParaBin.toString(Charsets.UTF_8))
            .header("X-Reqcontrol-Bin", xRecontrolBin.toString(Charsets.UTF_8))
            .post(requestBody)
        if (xTokenBin != null) {
            req.header("X-Token-Bin", xTokenBin)
        }

        // The OkHttpClient is built once, under a lock on the factory, and cached in
        // client.instance for later calls; because client is lateinit, calling this before init
        // throws UninitializedPropertyAccessException.
        val httpClient: OkHttpClient? = synchronized(client) {
            if (client.instance == null) {
                // With HTTP/3 on, Http3Support is first looked up in the ServiceLocator cache,
                // else created by reflection from its registered class and then cached; any
                // failure is printed and treated as no implementation.
                if(RaynetEnv.config.enableHttp3){
                    val support: Http3Support? = try {
                        val manager = ServiceLocator.instance
                        var impl = manager.cache?.get(Http3Support::class.java) as? Http3Support
                        if (impl == null) {
                            val implClass = manager.registry.get(Http3Support::class.java) as Class<*>?
                            impl = implClass?.newInstance() as? Http3Support
                            if (impl != null) {
                                manager.cache?.put(Http3Support::class.java, impl)
                            }
                        }
                        impl
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        null
                    }
                    // Without an implementation the exception leaves sendAndAwait before any call
                    // is created.
                    if(support == null){
                        throw IllegalArgumentException("enable Http3 need depend lib \"raynet-support-h3\"")
                    }
                    // Unlike the other branch, this client gets the support interceptor and does
                    // not register HttpMetricsListener as its event listener.
                    client.instance = client.builder().addInterceptor(support.interceptor()).build()

                }else{
                    val builder = client.builder()

                    client.instance = builder.eventListener(HttpMetricsListener.INSTANCE).build()
                }
            }
            client.instance
        }

        // httpClient is non-null here because the locked block assigns instance whenever it was
        // null.
        val call: Call = httpClient!!.newCall(req.build())
        // Cancelling the coroutine cancels the OkHttp call, which makes execute throw; the catch
        // below handles that case.
        cont.invokeOnCancellation(CallCanceller(call))
        // A new ConnectionRecord is stored for each call, keyed by the call, so the result can
        // read it; every exit from the try removes it.
        HttpMetricsListener.records.put(call, ConnectionRecord())

        try {
            val response = call.execute()
            val result = response.use {
                // Only HTTP 200 counts as success; any other code gives a ResponseResult with the
                // status text and the decoded body, and no control bytes.
                if (response.code == 200) {
                    val format = response.body?.contentType()?.subtype
                    val control = response.headers["X-Rspcontrol-Bin"]
                    // A 200 reply without an X-Rspcontrol-Bin header is reported with the local
                    // code 100009 instead of the HTTP code.
                    if (control == null || control.isEmpty()) {
                        RayNetLog.debug("ConnectionManager", "response control was null or empty")
                        ResponseResult(100009,
                            "response control was null or empty, http code = " + response.code
                        )
                    } else {
                        ResponseResult(
                            response.code,
                            response.message,
                            control.toByteArray(Charsets.UTF_8),
                            response.body?.bytes(),
                            format?.let {
                                // The subtype counts as PROTOBUF only if it is a substring of
                                // ContentType.PROTOBUF.toString(); any other subtype, or a missing
                                // Content-Type, falls back to JSON.
                                if (ContentType.PROTOBUF.toString().contains(it))
                                    ContentType.PROTOBUF
                                else
                                    ContentType.JSON
                            } ?: ContentType.JSON,
                            HttpMetricsListener.records[call],
                            DebugInterceptor.backupInfos[call]
                        )
                    }

                } else {
                    ResponseResult(
                        response.code, "msg:" + response.message + ", body:" + response.body?.byteString()
                            ?.string(Charsets.UTF_8),
                        metrics = HttpMetricsListener.records[call],
                        backupInfo = DebugInterceptor.backupInfos[call]
                    )
                }
            }
            // The metrics record is removed just before resuming, and the resume happens after the
            // suspend block has returned.
            CoroutineScope(Dispatchers.Default).launch {
                HttpMetricsListener.records.remove(call)
                cont.resume(result)
            }
        } catch (e: Exception) {
            // An exception on a cancelled call is swallowed, since the coroutine is already
            // cancelled; any other exception is rethrown after the metrics record is dropped.
            if (!call.isCanceled()) {
                HttpMetricsListener.records.remove(call)
                throw e
            }
            HttpMetricsListener.records.remove(call)
        } finally {
            // Backup-domain info is removed on every path; any copy the result needed was taken
            // above.
            DebugInterceptor.backupInfos.remove(call)
        }
    }

    override fun setListener(l: PushMessageCodec) {
        listener = l
    }

    /**
     * The deque for a path is created on the first subscribe; ConcurrentLinkedDeque keeps
     * duplicates, so adding the same listener twice keeps it twice.
     */
    override fun subscribe(path: String, l: RaynetListener) {
        var listeners = state.listeners[path]
        if (listeners == null) {
            listeners = ConcurrentLinkedDeque<RaynetListener>()
            state.listeners[path] = listeners
        }
        listeners.add(l)
    }

    override suspend fun getState(name: String): ConnectState? {
        return state.stateOf(name)
    }

    /**
     * Fails fast when HTTP/3 is enabled but no Http3Support can be found, starts remote config
     * once, then builds the registry's OkHttpClient and network monitoring.
     */
    override fun init(app: Context, debug: Boolean, dns: DnsProvider?, timeout: Long) {
        if (RaynetEnv.config.enableHttp3) {
            val support: Http3Support? = try {
                val manager = ServiceLocator.instance
                var impl = manager.cache?.get(Http3Support::class.java) as? Http3Support
                if (impl == null) {
                    val implClass = manager.registry.get(Http3Support::class.java) as Class<*>?
                    impl = implClass?.newInstance() as? Http3Support
                    if (impl != null) {
                        manager.cache?.put(Http3Support::class.java, impl)
                    }
                }
                impl
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            if (support == null)
                // Here the missing support raises IllegalStateException at init, whereas
                // sendAndAwait raises IllegalArgumentException for the same case.
                throw IllegalStateException("Need impl " + Http3Support::class.java + " interface")
        }
        
        // Remote config is set up once per process: the defaults map fl_domain_map to "{}", a
        // refresh is launched, and initialized is set only when getRemoteConfig and
        // setDefaultsAsync both return non-null, so otherwise a later init tries again.
        if(RaynetEnv.config.enableRemoteConfig){
            if(! RemoteConfigManager.initialized){
                val remoteConfig = RemoteConfigManager.getRemoteConfig()
                if(remoteConfig != null && remoteConfig.setDefaultsAsync(mapOf("fl_domain_map" to "{}")) != null){
                    RemoteConfigManager.scope.launch(Dispatchers.Default + RemoteConfigManager.exceptionHandler) {
                        RemoteConfigRefresher.refresh()
                    }
                    RemoteConfigManager.initialized = true
                }
            }
        }


        // This factory serves sendAndAwait; the OkHttpClient built below is a separate client kept
        // in the registry.
        client = HttpClientFactory(app, debug, dns)
        // OkHttpClient构建者
        val builder = OkHttpClient.Builder()

        if(RaynetEnv.config.enableRemoteConfig){
            // The backup-domain interceptor is added only when remote config is enabled.
            builder.addInterceptor(BackupDomainInterceptor())
        }

        if (dns != null) {
            // A DnsProvider is wrapped as OkHttp's Dns; without one, OkHttp keeps its default
            // resolver.
            builder.dns(DnsAdapter(dns))
        }

        // The TLS context is initialised with the TrustAllCertificates manager; if that fails, the
        // error is printed and the builder keeps its default SSL socket factory.
        try {
            val trustManager = TrustAllCertificates()
            var sslSocketFactory: SSLSocketFactory? = null
            try {
                val ctx = SSLContext.getInstance("TLS")
                // Implementation of the TLS secure socket protocol
                ctx!!.init(null, arrayOf<TrustManager?>(trustManager), SecureRandom())
                // Creates an SSLSocketFactory
                sslSocketFactory = ctx.socketFactory
            } catch (e: NullPointerException) {
                e.printStackTrace()
            } catch (e: java.security.NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: KeyManagementException) {
                e.printStackTrace()
            }
            if (sslSocketFactory != null)
                builder.sslSocketFactory(
                    sslSocketFactory,
                    trustManager
                ) // Set the Socket Factory function
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // CustomHostnameVerifier is set whether or not the socket factory above was replaced.
        builder.hostnameVerifier(CustomHostnameVerifier())


        // 网络请求日志
        val logging = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT)
        // p8_2.a chooses between full body logging and no logging.
        if (p8_2.a) {
            logging.setLevel(HttpLoggingInterceptor.Level.BODY)
        } else {
            logging.setLevel(HttpLoggingInterceptor.Level.NONE)

        }

        builder.addInterceptor(logging)

        // A value of zero disables OkHttp's connect, read and write timeouts, so calls on this
        // client never time out at that level, while ping frames go out every 15 seconds on
        // WebSocket and HTTP/2 connections.
        builder.connectTimeout(0, TimeUnit.SECONDS)  // 连接超时时间
            .readTimeout(0, TimeUnit.SECONDS)        // 读取超时时间
            .writeTimeout(0, TimeUnit.SECONDS)
            .pingInterval(15, TimeUnit.SECONDS)

        // 创建okhttp客户端
        val client1 = builder.build()

        // The registry owns this client and the timeout passed to init.
        state.okHttpClient = client1
        state.timeout = timeout



        val connectivityManager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        state.connectivityManager = connectivityManager

        // From Android N the default-network callback is registered; older versions instead listen
        // for networks that have both the internet and validated capabilities.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(state.networkCallback)
        } else {
            val builder = NetworkRequest.Builder()
            builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            builder.addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            state.connectivityManager.registerNetworkCallback(builder.build(), state.networkCallback)
        }

        // Set last, once the client and callbacks are in place, and bound to this manager.
        state.connectionCallback = ConnectionCallback(this@ConnectionManager)
    }

    /**
     * Gets a connection from the registry, then builds one binary message and sends it; connection
     * failures come back as a RequestResult, and a send that is not accepted throws IOException.
     */
    override suspend fun upload(url: String, contentType: ContentType, xPubParaBin: ByteArray,
                                xRecontrolBin: ByteArray?): RequestResult {

        val connectionResult = state.obtainConnection(url)
        val connection = connectionResult.connection
        // Failure handling runs in order: no connection gives local code 100010; otherwise a
        // control payload is returned; otherwise the stored error is thrown; if none of these
        // applies, the code goes on and tries to send on the connection.
        if (!connectionResult.success) {
            if (connection == null) {
                return RequestResult(false, 100010, backupDomainInfo = state.backupInfoOf(url))
            }
            val notifyControl = connectionResult.control
            if (notifyControl != null) {
                return RequestResult(false, control = notifyControl, backupDomainInfo = state.backupInfoOf(url))
            }
            connectionResult.error?.let { throw it }
        }

        val header = mutableListOf<Byte>()
        // Frame layout: one content-type byte (0 for PROTOBUF, 1 for JSON, none for other types),
        // then a 4-byte little-endian length of xPubParaBin, then xPubParaBin. For example, JSON
        // with a 3-byte xPubParaBin and no control gives 1, 3, 0, 0, 0 and then those three bytes,
        // 8 bytes in total.
        when (contentType) {
            ContentType.PROTOBUF -> header.add(0.toByte())
            ContentType.JSON -> header.add(1.toByte())
            else -> {}
        }

        // payload length prefix, little endian
        val lengthBytes = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).run {
            rewind()
            putInt(xPubParaBin.size).array()
        }

        header.addAll(lengthBytes.toTypedArray())
        header.addAll(xPubParaBin.toTypedArray().toList())

        // The length prefix covers only xPubParaBin, so xRecontrolBin is whatever follows it up to
        // the end of the message.
        if (xRecontrolBin != null)
            header.addAll(xRecontrolBin.toTypedArray().toList())

        var result = false
        if (connection != null) {
            val data = header.toByteArray()
            // A connection without a webSocket leaves result false, which leads to the IOException
            // below.
            connection.webSocket?.let {
                result = it.send(data.toByteString(0, data.size))
            }
            RayNetLog.info("WebSocket", "${connection.url} send message ${if (result) "success, size ${data.size}" else "fail! socket:${connection.webSocket}, state${connection.state}"}")
        }

        // Also reached when obtainConnection reports success but gives no connection.
        if (!result) {
            throw IOException("$url send message fail!")
        }

          // 返回结果
        return RequestResult(true, backupDomainInfo = state.backupInfoOf(url))
    }
}
