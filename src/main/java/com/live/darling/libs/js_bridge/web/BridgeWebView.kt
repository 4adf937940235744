/*
 * Hosts a WebView inside a RelativeLayout and connects it to a JavaScript bridge that page scripts
 * reach under the name "AndroidJSBridge". Native handlers are registered by name, and
 * native-to-page requests are queued on the bridge and then flushed. A custom WebViewClient routes
 * navigation to the URL and scheme callbacks. It also serves app assets and resources locally and
 * re-injects the bridge script each time a page finishes loading. Script evaluation from the
 * bridge only runs while the WebView shows a page on the app's own host. Detaching the view clears
 * every cookie and destroys the WebView, so an instance is meant for a single attach cycle.
 */
package com.live.darling.libs.js_bridge.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewConfiguration
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout

import androidx.webkit.WebResourceErrorCompat
import androidx.webkit.WebViewAssetLoader
import androidx.webkit.WebViewClientCompat
import androidx.webkit.WebViewFeature

import com.dalrarel.live.app.web.WebViewEx
import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.data.network.ApiHostConfig
import com.live.darling.libs.js_bridge.model.NativeRequestModel

import app.bridge.BridgeChromeClient
import app.bridge.WebViewDestroyer

import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers

import app.jsbridge.JsBridge as JsBridgeInterface
import app.jsbridge.JsBridgeLoader

import app.jsbridge2.JsBridgeMethod

/**
 * Creating the view runs init right away, which forces the lazy webView and reads
 * realWebViewClient once. Overrides of newWebView or realWebViewClient therefore run before a
 * subclass's own fields are set.
 */
open class BridgeWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    //region Callback Listeners
    var onPageLoadFinish: (() -> Unit)? = null

    /**
     * Called for every resource error, after the main-frame-only forwarding in the client's
     * onReceivedError.
     */
    var onReceivedError: ((WebView, WebResourceRequest, WebResourceErrorCompat) -> Unit)? =
        null

    /**
     * Return true to take over an http or https navigation; false, or no listener, lets the
     * WebView load it.
     */
    var onLoadingUrl: ((WebView, String) -> Boolean)? = null

    /**
     * Gets non-network URLs together with their parsed Intent; if parsing throws, the URL counts
     * as unhandled.
     */
    var onLoadingScheme: ((WebView, String, Intent) -> Boolean)? = null

    var onClickChoosePhoto: (() -> Unit)? = null

    var onTitleChanged: ((String?) -> Unit)? = null

    var onProgressChanged: ((Int) -> Unit)? = null
    //endregion

    val webView by lazy {
        // Create the WebView provider up front if the factory has none yet
        try {
            // When the static provider field is still null, reflection builds the provider class
            // with a fresh delegate and stores it; any failure is swallowed and the WebView is
            // created the normal way.
            val factoryClass = Class.forName("android.webkit.WebViewFactory")
            val providerField = factoryClass.getDeclaredField("sProviderInstance")
            providerField.isAccessible = true
            if (providerField.get(null) == null) {
                val getProviderClass = factoryClass.getDeclaredMethod("getProviderClass")
                getProviderClass.isAccessible = true
                val providerClass = getProviderClass.invoke(factoryClass) as Class<*>
                val delegateClass = Class.forName("android.webkit.WebViewDelegate")
                val providerConstructor = providerClass.getConstructor(delegateClass)
                if (providerConstructor != null) {
                    providerConstructor.isAccessible = true
                    val delegateConstructor = delegateClass.getDeclaredConstructor()
                    delegateConstructor.isAccessible = true
                    providerField.set(
                        "sProviderInstance",
                        providerConstructor.newInstance(delegateConstructor.newInstance())
                    )
                }
            }
        } catch (e: Throwable) {
        }
        // Focusable in touch mode so the WebView can take focus, and the keyboard, when tapped.
        return@lazy newWebView(context, attrs).apply {
            isFocusableInTouchMode = true
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
            )
        }
    }

    /**
     * Called once, from the lazy webView; override it to supply a WebView subclass.
     */
    open fun newWebView(context: Context, attrs: AttributeSet?): WebView = WebView(context, attrs)

    private val jsBridge by lazy {
        // JavaScript from the bridge is only evaluated while isOwnPage accepts the current URL;
        // otherwise it is dropped and the callback is never called.
        return@lazy JsBridgeInterface(context) { js, callback -> if (isOwnPage(webView.url)) webView.evaluateJavascript(js) { callback?.invoke(it) } }
    }

    /** Only the app's own web pages (its web host or a subdomain of it) talk to the native bridge. */
    private fun isOwnPage(url: String?): Boolean {
        // A null URL or a URL without a host is rejected.
        val page = Uri.parse(url ?: return false)
        val own = ApiHostConfig.resolve().apiUrl.selected.uri
        val host = page.host ?: return false
        return page.scheme == own.scheme && (host == own.host || host.endsWith("." + own.host))
    }

    /**
     * Matches requests whose paths start with /assets/ or /res/ on the loader's default domain;
     * any other URL gets null, so the normal network load goes ahead.
     */
    private val localResourceInterceptor = WebViewAssetLoader.Builder()
        .addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(context))
        .addPathHandler("/res/", WebViewAssetLoader.ResourcesPathHandler(context))
        .build()

    /**
     * The getter builds a new client object each time it is read.
     */
    open val realWebViewClient: WebViewClient
        get() = object : WebViewClientCompat() {

            @SuppressLint("RequiresFeature")
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceErrorCompat
            ) {
                // The four-argument overload is only fed for main-frame errors, and only when the
                // WebView can report the error code and description.
                if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_RESOURCE_ERROR_GET_CODE) &&
                    WebViewFeature.isFeatureSupported(WebViewFeature.WEB_RESOURCE_ERROR_GET_DESCRIPTION) &&
                    request.isForMainFrame
                ) {
                    val errorCode = error.errorCode
                    val description: CharSequence = error.description
                    onReceivedError(
                        view, errorCode, description.toString(),
                        request.url.toString()
                    )
                }

                this@BridgeWebView.onReceivedError?.invoke(view, request, error)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // The bridge script is loaded again after every page, because navigation drops the
                // previous page's injected JavaScript; listeners are notified only after that.
                JsBridgeLoader(jsBridge).load()
                onPageLoadFinish?.invoke()
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?,
            ) {
                // Every SSL error cancels the load; it is never allowed to proceed.
                handler?.cancel()
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // A null view or URL is left for the WebView to handle.
                return if (view == null || url == null) false else {
                    val processed =
                        (if (URLUtil.isNetworkUrl(url)) {
                            onLoadingUrl?.invoke(view, url)
                        } else {
                            try {
                                onLoadingScheme?.invoke(view, url, Intent.parseUri(url, 1))
                            } catch (e: Exception) {
                                null
                            }
                        }) ?: false

                    // Only an unhandled URL falls through to the superclass; returning true stops
                    // the WebView from loading it.
                    if (!processed)
                        super.shouldOverrideUrlLoading(view, url)
                    else
                        true
                }
            }

            override fun shouldInterceptRequest(
                view: WebView,
                request: WebResourceRequest
            ): WebResourceResponse? {
                // A null result means the request is not a local asset or resource and is fetched
                // normally.
                return localResourceInterceptor.shouldInterceptRequest(request.url)
            }
        }

    init {
        // Reading webView here triggers its lazy creation, including the provider setup.
        addView(webView)
        // 配置webview

        val settings = webView.settings
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.javaScriptEnabled = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings.loadWithOverviewMode = true
        settings.allowContentAccess = true
        settings.allowFileAccess = true
        // Below API 29, file-URL cross access is switched off explicitly; from 29 on, the defaults
        // are left as they are.
        if (Build.VERSION.SDK_INT < 29) {
            settings.allowFileAccessFromFileURLs = false
            settings.allowUniversalAccessFromFileURLs = false
        }
        settings.builtInZoomControls = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true

        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY


        webView.webViewClient = realWebViewClient

        // webview chrome settings
        webView.webChromeClient = BridgeChromeClient(this)

        // 添加js调用java代码的接口
        webView.addJavascriptInterface(this@BridgeWebView.jsBridge, "AndroidJSBridge")
    }


    fun register(methodHandler: JsBridgeMethod) {
        // Handlers are keyed by name(), so registering the same name again replaces the earlier
        // handler.
        this@BridgeWebView.jsBridge.nativeMethods[methodHandler.name()] = methodHandler
    }

    fun registerHandlers(methodHandlers: List<JsBridgeMethod>) {
        val bridge = this@BridgeWebView.jsBridge
        // On duplicate names within the list, the later handler wins.
        for (methodHandler in methodHandlers) {
            bridge.nativeMethods[methodHandler.name()] = methodHandler
        }
    }

    var userAgentString: String?
        get() = webView.settings.userAgentString
        set(value) {
            webView.settings.userAgentString = value
        }

    //region window attach / detach
    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        this@BridgeWebView.webView.visibility = View.VISIBLE
    }

    @SuppressLint("PrivateApi")
    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this@BridgeWebView.webView.visibility = View.GONE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // CookieManager is process-wide, so this clears the cookies of every WebView in the
            // app, not just this one.
            CookieManager.getInstance().removeAllCookies(null)
        } else {
            CookieManager.getInstance().removeAllCookie()
        }
        // With built-in zoom controls on, destruction waits for the zoom-controls timeout;
        // otherwise the WebView is destroyed at once.
        if (this@BridgeWebView.webView.settings.builtInZoomControls) {
            // Destroy the WebView only after the zoom controls timeout has passed
            p8_2.launchDelayed(
                Dispatchers.Main,
                ViewConfiguration.getZoomControlsTimeout(), TimeUnit.MILLISECONDS,
                null,
                WebViewDestroyer(this@BridgeWebView, null)
            )
        } else {
            destroyWebView()
        }
    }

    private fun destroyWebView() {
        // Nothing here recreates the WebView, so the lazy property keeps returning the destroyed
        // instance afterwards.
        webView.destroy()
    }
    //endregion

    fun setZoom(scale: Boolean) {
        // All four settings follow the one flag, so zoom and wide-viewport layout are switched on
        // or off together.
        webView.settings.apply {
            setSupportZoom(scale)
            builtInZoomControls = scale
            useWideViewPort = scale
            loadWithOverviewMode = scale
        }
    }

    companion object {
        @JvmStatic
        fun sendNativeRequest(
            viewWebForceFocus: WebViewEx,
            method: String,
            params: LinkedHashMap<String, Any?>? = null
        ) {
            (viewWebForceFocus as BridgeWebView).jsBridge.apply {
                // Requests are queued rather than evaluated directly; scheduleFlush later delivers
                // the queue through the bridge's evaluate function, which still applies the
                // own-page check.
                pendingRequests.add(
                    NativeRequestModel().apply {
                        this.name = method
                        this.data = params
                        // null for no callback
                        this.callback = null
                    }
                )
                scheduleFlush()
            }
        }
    }
}
